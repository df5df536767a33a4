/*
 * Extension functions that turn network responses, exceptions and raw values into ResultState
 * values on a MutableLiveData, so observers see loading, success or error. paresResult and
 * paresAllResult assign value and must run on the main thread. The others use postValue and may be
 * called from any thread.
 */
package com.obvovan.base.rpc

import androidx.lifecycle.MutableLiveData
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.ResultState.Companion.isError
import com.obvovan.base.rpc.ResultState.Companion.isSuccess

fun <T> MutableLiveData<ResultState<T>>.paresResult(
    result: NetResponse<T>,showLoading: Boolean, isLoadFirst: Boolean = false
) {
    value = if (result.isSuccess)
        isSuccess(
            result.responseData,
            showLoading, isLoadFirst = isLoadFirst, msg = result.msg
        )
    else{
        // A failed response becomes an error whose CoreApiException holds the response code and
        // message.
        isError(CoreApiException(result.responseCode, result.responseMsg), showLoading = showLoading)
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable?, showLoading: Boolean = false) {
    if(e == null){
        // A null exception still gives an error, with code "500".
        postValue(isError(CoreApiException("500", "Interface Error"), showLoading = showLoading))
    }else{
        postValue(isError(CoreApiException(e), showLoading = showLoading))
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresAllResult(result: T,showLoading: Boolean = false) {
    value = isSuccess(result, showLoading)
}

fun <T> MutableLiveData<ResultState<T>>.loading(msg:String = "",showLoading: Boolean = false) {
    postValue(ResultState.isLoading(msg,showLoading))
}

fun <T> MutableLiveData<ResultState<T>>.loadSuccess(result: T?, showLoading: Boolean = false, isLoadFirst: Boolean = false) {
    // A null result counts as a failure with code "503", so observers never get a success with
    // null data.
    postValue(
        if(result == null)
            isError(CoreApiException("503", "result empty"), showLoading = showLoading)
        else
            ResultState.isSuccess(result, showLoading = showLoading, isLoadFirst = isLoadFirst)
    )
}
