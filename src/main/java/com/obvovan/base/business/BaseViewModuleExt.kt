/*
 * Launches network calls in coroutines and passes their results on, and gives UI-side observers
 * that turn those results into loading-indicator and callback actions. The ViewModel variants
 * write into a MutableLiveData of ResultState: first a Loading state, then whatever paresResult,
 * paresAllResult or paresException build from the reply or the throwable. The Activity and
 * Fragment subscribe and parseState functions read those states back, show or dismiss a loading
 * indicator, and call the matching callback. The top-level variants skip LiveData and call success
 * or error lambdas directly, unwrapping a NetResponse by its isSuccess flag.
 */
package com.obvovan.base.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovan.base.base.BaseActivity
import com.obvovan.base.base.BaseViewFragment
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.BaseScope
import com.obvovan.base.net.FactoryException
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.rpc.paresAllResult
import com.obvovan.base.rpc.paresException
import com.obvovan.base.rpc.paresResult
import com.obvovan.base.utils.loge
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 请求方法，不会拦截错误码，在ViewModel里面使用
 */
fun <T> BaseViewModel.requestNoFilter(
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    loadingMessage: String = "",
    block: suspend () -> T
): Job {
    // viewModelScope is cancelled when the ViewModel is cleared, so the request stops with it.
    // block runs on the scope's main dispatcher unless it switches context itself, which is why
    // resultState.value can be assigned directly here.
    return viewModelScope.launch {
        runCatching {
            // The Loading state is published before block starts, so observers see it first. This
            // assignment sits inside runCatching, so if it fails, the failure goes to
            // paresException just like a failed request.
            resultState.value = ResultState.isLoading(loadingMessage,showLoading)
            block()
        }.onSuccess {
            // Receives block's raw return value, not a NetResponse, so no response code is checked
            // before paresAllResult.
            resultState.paresAllResult(it, showLoading)
        }.onFailure {
            // Logs only when the throwable has a message; a null message skips the log but still
            // reaches paresException.
            it.message?.loge()
            resultState.paresException(it, showLoading)

        }
    }
}

/**
 * ViewModule里面请求接口，启动某个跳转
 * @param resultState 接口数据返回值（状态+数据
 * @param showLoading 请求接口是否显示Loading
 * @param isFirstLoading 是否 界面初始化整体 加载数据
 * @param loadingMessage 加载框提示内容
 * @param planB 返回403时执行的方法
 * @param block 请求体方法
 */
fun <T : Any> BaseViewModel.request(
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    isFirstLoading: Boolean = false,
    loadingMessage: String = "",
    planB:()->Unit = {},
    block: suspend () -> NetResponse<T>
) {
    // Launched explicitly on Main so that the LiveData writes before and after the IO call happen
    // on the main thread.
    viewModelScope.launch(Dispatchers.Main) {
        runCatching {
            resultState.value = ResultState.isLoading(loadingMessage, showLoading)
            // Only block moves to the IO pool; the coroutine resumes on Main with the NetResponse
            // before onSuccess runs.
            withContext(Dispatchers.IO){
                block()
            }
        }.onSuccess {
            resultState.paresResult(it, showLoading, isFirstLoading)
        }.onFailure {
            it.message?.loge()
            // An HTTP 403 runs only planB and writes nothing more to resultState. Every other
            // HttpException, and every non-HTTP throwable, goes to paresException.
            if (it is HttpException){
                if (it.code()==403){
                    planB()
                }else resultState.paresException(it, showLoading)
            }
            else  resultState.paresException(it, showLoading)
        }

    }
}

/**
 * 所有接口异步请求，带默认返回数据
 */
fun <T> requestAny(
    block: suspend () -> T,
    success: (T) -> Unit,
    planB:()->Unit = {},
    error: (CoreApiException) -> Unit = { _ -> }			//请求异常处理方法
): Job ? {
    // Returns null and runs nothing when BaseScope.baseScope is null. Otherwise block runs on IO
    // and the callbacks run on Main.
    return BaseScope.baseScope?.launch(Dispatchers.Main) {
        val result = runCatching { withContext(Dispatchers.IO){block()} }
        // success receives block's value unchanged; this variant has no response-code check.
        if (result.isSuccess) {
            result.getOrThrow().let {
                success(it)
            }
        }
        result.exceptionOrNull()?.let {
            // A 403 calls planB and then still falls through to error, so both run in that order.
            // Any other throwable reaches only error, wrapped by CoreApiException(it).
            if (it is HttpException&&it.code()==403){
                planB()
            }
            error(CoreApiException(it))
        }
    }
}

/**
 * 请求方法，不会拦截错误码，返回403时执行planB
 */
fun <T> request(
    block: suspend () -> NetResponse<T>,
    success: (T?) -> Unit,
    planB:()->Unit = {},
    error: (CoreApiException) -> Unit = { _ -> }			//请求异常处理方法
): Job ? {
    // Same threading and null-scope behaviour as requestAny, but the reply is a NetResponse that
    // is checked before success is called.
    return BaseScope.baseScope?.launch(Dispatchers.Main) {
        val result = runCatching { withContext(Dispatchers.IO){block()} }
        if (result.isSuccess) {
            result.getOrThrow().let {
                // success may receive null because responseData is passed as is. A reply with
                // isSuccess false never reaches success; its code and message become a
                // CoreApiException instead.
                if (it.isSuccess) {
                    //请求成功
                    success(it.responseData)
                } else {
                    //返回协议码不等于成功
                    error(CoreApiException(it.responseCode, it.responseMsg))
                }
            }
        }
        result.exceptionOrNull()?.let {
            if (it is HttpException&&it.code()==403){
                planB()
            }
            error(CoreApiException(it))
        }
    }
}

/**
 * 请求方法，不会拦截错误码
 */
fun <T> requestRes(
    block: suspend () -> NetResponse<T>,
    success: (T?) -> Unit,
error: (CoreApiException) -> Unit = {_->}//请求异常处理方法
): Job ? {
    // Differs from request only when block throws: there is no planB, and
    // FactoryException.handleException converts the throwable instead of it being wrapped
    // directly.
    return BaseScope.baseScope?.launch(Dispatchers.Main) {
        val result = runCatching { withContext(Dispatchers.IO){block()} }
        if (result.isSuccess) {
            result.getOrThrow().let {
                if (it.isSuccess) {
                    //请求成功
                    success(it.responseData)
                } else {
                    //返回协议码不等于成功
                    error(CoreApiException(it.responseCode, it.responseMsg))

                }
            }
        }
        result.exceptionOrNull()?.let {
            error(FactoryException.handleException(it))
        }
    }
}

/**
 * ViewModel里面多接口异步请求，带默认返回数据
 */
fun <T> executeResponse(
    coroutineScope: CoroutineScope = BaseScope.baseScope ?: CoroutineScope(SupervisorJob()),
    dispatcher: CoroutineContext = Dispatchers.IO,
    block: (suspend () -> NetResponse<T>),
    success: (T?) -> Unit,
    error: (CoreApiException) -> Unit = { }			//请求异常处理方法
): Job {
    // The default scope is evaluated on each call: BaseScope.baseScope when it is set, otherwise a
    // new SupervisorJob scope that nothing else holds or cancels. With the default IO dispatcher,
    // block, success and error all run off the main thread, so callbacks must switch to Main
    // before touching views or assigning LiveData.value.
    return coroutineScope.launch(dispatcher) {
        // block is not wrapped in withContext; it runs on whichever dispatcher the coroutine was
        // launched with.
        val result = runCatching {  block()   }
        if (result.isSuccess) {
            result.getOrThrow().let {
                if (it.isSuccess) {
                    //请求成功
                    success(it.responseData)
                } else {
                    //返回协议码不等于成功
                    error(CoreApiException(it.responseCode, it.responseMsg))
                }
            }
        }
        result.exceptionOrNull()?.let {
            error(FactoryException.handleException(it))
        }
    }
}


/**
 * ViewModel里面请求接口，启动某个跳转,返回Result，当前请求成功还是失败
 */
suspend fun <T> executeRun(
    block: suspend () -> NetResponse<T>,
    success: (T?) -> Unit,
    error: (CoreApiException) -> Unit = { } //请求异常处理方法
): Result<NetResponse<T>> {
    // runCatching also catches CancellationException, which is rethrown at once, so cancelling
    // the caller ends it rather than reporting an error.
    val result = runCatching {
        // Runs in the caller's coroutine; nothing is launched, so the callbacks below finish
        // before executeRun returns.
        block()
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

    if (result.isSuccess) {
        result.getOrThrow().let {
            if (it.isSuccess) {
                //请求成功
                success(it.responseData)
            } else {
                //返回协议码不等于成功
                error(CoreApiException(it.responseCode, it.responseMsg))
            }
        }

    }
    result.exceptionOrNull()?.let {
        error(FactoryException.handleException(it))
    }
    // The Result is returned after the callbacks, so the caller can branch on it too. For example,
    // a thrown IOException gives an error callback and a failed Result, while a reply with
    // isSuccess false gives an error callback but a successful Result that holds that reply.
    return result
}


/**
 * ViewModule统一处理下，界面中请求后的返回值
 * @param resultState 接口数据返回值（状态+数据）
 */
fun <T : Any> BaseViewModel.parseState(
    resultState: ResultState<T>,
    onSuccess: (T?) -> Unit = { _ -> },								//请求成功
    onError: (CoreApiException) -> Unit = { _ -> },					//请求失败（确定请求了，并返回了数据，但是不是请求成功的数据）
    onLoading: (String) -> Unit = { _ -> }							//请求中 圈圈弹出操作
) {
    // Only dispatches to the callbacks; a ViewModel has no dialog to show or dismiss.
    when (resultState) {
        is ResultState.Success -> {
            onSuccess(resultState.data)
        }
        is ResultState.Loading -> {
            onLoading(resultState.loadingMessage)
        }
        is ResultState.Error -> {
            onError(resultState.error)
        }
    }
}


/**
 * Activity统一处理下，界面中请求后的返回值
 * @param resultState 接口数据返回值（状态+数据）
 */
fun <T : Any> BaseActivity.parseState(
    resultState: ResultState<T>,
    onSuccess: (T?) -> Unit = { _ -> },								//请求成功
    onError: (CoreApiException) -> Unit = { _ -> },					//请求失败（确定请求了，并返回了数据，但是不是请求成功的数据）
    onLoading: (String) -> Unit = { _ -> }							//请求中 圈圈弹出操作
) {
    when (resultState) {

        is ResultState.Success -> {
            // Dialog calls depend on the state's showLoading flag, so a request started with
            // showLoading false never shows or dismisses a dialog here.
            if (resultState.showLoading) dismissDialog()
            onSuccess(resultState.data)
        }
        is ResultState.Loading -> {
            if (resultState.showLoading) showDialog(resultState.loadingMessage)
            onLoading(resultState.loadingMessage)
        }
        is ResultState.Error -> {
            if (resultState.showLoading) dismissDialog()
            //这里只做了加载框 关闭操作
            onError(resultState.error)
        }
    }
}



/**
 * Fragment统一处理下，界面中请求后的返回值
 * @param resultState 接口数据返回值（状态+数据）
 */
fun <T : Any> BaseViewFragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T?) -> Unit = { _ -> },								//请求成功
    onError: (CoreApiException) -> Unit = { _ -> },					//请求失败（确定请求了，并返回了数据，但是不是请求成功的数据）
    onLoading: (String) -> Unit = { _ -> }							//请求中 圈圈弹出操作
) {
    when (resultState) {
        is ResultState.Success -> {
            // Uses showLoading and dismissLoading under the same flag; the indicator is dismissed
            // before onSuccess or onError runs.
            if (resultState.showLoading) dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Loading -> {
            if (resultState.showLoading) showLoading(resultState.loadingMessage)
            onLoading(resultState.loadingMessage)
        }
        is ResultState.Error -> {
            if (resultState.showLoading) dismissLoading()
            //这里只做了加载框 关闭操作
            onError(resultState.error)
        }
    }
}


/**
 * Activity里面监听接口返回值
 * @param resultState 接口数据返回值（状态+数据）
 * @param onLoading 请求中 圈圈弹出操作
 */
fun <T : Any> BaseActivity.subscribe(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = { _ -> },//请求中 圈圈弹出操作
    onError: (CoreApiException) -> Unit = { _ -> },//请求失败
    onSuccess: (T?) -> Unit = { _ -> }                                //请求成功

) {
    // A null resultState registers nothing. The activity is the LifecycleOwner, so updates arrive
    // only while it is at least started, and the observer is removed when it is destroyed.
    resultState?.observe(this, {
        when (it) {
            is ResultState.Loading -> {
                if (it.showLoading) showDialog(it.loadingMessage)
                onLoading(it.loadingMessage)

            }
            is ResultState.Success -> {
                // dismissDialog is called here whatever the showLoading flag, so Success and Error
                // always dismiss, even when no dialog was shown for this request.
                dismissDialog()
                onSuccess(it.data)
            }
            is ResultState.Error -> {
                dismissDialog()
                onError(it.error)
            }
        }
    })
}


/**
 *
 * Fragment问题的处理
 * @param resultState 接口数据返回值（状态+数据）
 * @param onLoading 请求中 圈圈弹出操作
 */
fun <T : Any> BaseViewFragment.subscribe(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = { _ -> },//请求中 圈圈弹出操作
    onError: (CoreApiException) -> Unit = { _ -> },//请求失败
    onSuccess: (T?) -> Unit = { _ -> }                                //请求成功

) {
    // The fragment is the LifecycleOwner. On Success and Error, the callback runs before
    // dismissLoading, which is called whatever the showLoading flag.
    resultState?.observe(this, {
        when (it) {
            is ResultState.Loading -> {
                if (it.showLoading) showLoading(it.loadingMessage)
                onLoading(it.loadingMessage)
            }
            is ResultState.Success -> {
                onSuccess(it.data)
                dismissLoading()
            }
            is ResultState.Error -> {
                onError(it.error)
                dismissLoading()
            }
        }
    })
}

/**
 *
 * Fragment问题的处理,前后顺序不一致，提供了重新加载时候的判断
 * @param resultState 接口数据返回值（状态+数据）
 * @param onLoading 请求中 圈圈弹出操作
 */
fun <T> BaseViewFragment.subscribe1(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = { _ -> },//请求中 圈圈弹出操作
    onError: (CoreApiException) -> Unit = { _ -> },//请求失败
    onSuccess: (T?, Boolean) -> Unit = { _, _ -> }                               //请求成功

) {

    // T has no Any bound here, so the data type may itself be nullable.
    resultState?.observe(this, { resultState ->
        when (resultState) {
            is ResultState.Loading -> {
                if (resultState.showLoading) showLoading(resultState.loadingMessage)
                onLoading(resultState.loadingMessage)
            }

            is ResultState.Success -> {
                // The second argument is resultState.isLoadFirst.
                onSuccess(resultState.data, resultState.isLoadFirst)
                dismissLoading()
            }

            is ResultState.Error -> {
                onError(resultState.error)
                dismissLoading()
            }
        }
    })
}


/**
 *
 * Activity问题的处理
 *
 * @param resultState 接口数据返回值（状态+数据）
 * @param onLoading 请求中 圈圈弹出操作
 * @param onError 错误问题
 */
fun <T> BaseActivity.subscribe2(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = { },//请求中 圈圈弹出操作
    onError: (CoreApiException) -> Unit = { },//请求失败
    onSuccess: (T?, String?) -> Unit = { _, _ -> }                               //请求成功

) {

    // Passes the state's msg to onSuccess along with data. Unlike subscribe, this variant calls
    // dismissDialog only when showLoading is set.
    resultState?.observe(this, { resultState ->
        when (resultState) {
            is ResultState.Loading -> {
                if (resultState.showLoading) showDialog(resultState.loadingMessage)
                onLoading(resultState.loadingMessage)
            }

            is ResultState.Success -> {
                if (resultState.showLoading) dismissDialog()
                onSuccess(resultState.data, resultState.msg)
            }

            is ResultState.Error -> {
                if (resultState.showLoading) dismissDialog()

                onError(resultState.error)
            }
        }
    })
}
