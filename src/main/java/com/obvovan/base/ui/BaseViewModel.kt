/*
 * Runs the subclass's Retrofit call asynchronously and publishes its progress into
 * dataResponseLiveData for the fragment to observe. loadData first posts a Loading state and then
 * enqueues getNetworkCall(isPlanB). A successful body goes out as Success; failures and other
 * status codes go out as errors. A 403 on the normal call leads to one more attempt through
 * getNetworkCall(true).
 */
package com.obvovan.base.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.rpc.loadSuccess
import com.obvovan.base.rpc.loading
import com.obvovan.base.rpc.paresException
import com.obvovan.base.utils.loge
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseViewModel<M : BaseModel>(application: Application?) :
    me.goldze.mvvmhabit.base.BaseViewModel<M>(application!!) {
    var dataResponseLiveData = MutableLiveData<ResultState<M>>()
    var isShowLoading = true

    /**
     * isLoadFirst is carried unchanged into the plan B retry and into the Success state. If
     * getNetworkCall returns null, nothing is enqueued and Loading remains the last state.
     */
    fun loadData(isPlanB: Boolean = false, isLoadFirst: Boolean = false) {
        dataResponseLiveData.loading()
        getNetworkCall(isPlanB)?.enqueue(
            object : Callback<M> {
                override fun onFailure(call: Call<M>, t: Throwable) {
                    if (isPlanB) isShowLoading = true
                    dataResponseLiveData.paresException(t)
                    // Compares the exact message; a null message gives false.
                    if (t.message.equals("Chain validation failed")) {
                        ToastUtils.showShort("請校準系統時間")
                    }
                    t.message?.let { it.loge("request failure: ") }
                }

                override fun onResponse(call: Call<M>, response: Response<M>) {
                    if (isPlanB) isShowLoading = true
                    if (response.isSuccessful) {
                        val homeData: M? = response.body()
                        dataResponseLiveData.loadSuccess(homeData, isLoadFirst = isLoadFirst)
                    } else if (response.code() == 403 && !isPlanB) {
                        // The plan B retry emits Loading again but shows no dialog; its answer
                        // sets isShowLoading back to true. A 403 to plan B is reported as an error.
                        isShowLoading = false
                        loadData(true, isLoadFirst)
                    } else {
                        // Any other status, such as a 500 or a 403 answer to plan B, becomes a
                        // CoreApiException whose code text is, for example, "500".
                        dataResponseLiveData.paresException(
                            CoreApiException(
                            response.code().toString(),
                            "server error")
                        )
                    }
                }
            }
        )

    }

    /**
     * Must return a Call that has not yet run, since a Retrofit Call can be enqueued only once;
     * isPlanB selects the request used for the 403 retry.
     */
    abstract fun getNetworkCall(isPlanB: Boolean = false): Call<M>?
}
