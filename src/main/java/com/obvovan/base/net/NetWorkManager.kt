/*
 * Singleton NetWork whose two client setups differ only in RetryOn403Interceptor, which only the
 * default chain gets, placed first. OkHttp runs application interceptors in the order they are
 * added, so the shared log interceptor runs last and sees the request as the earlier interceptors
 * pass it on.
 */
package com.obvovan.base.net

import com.obvovan.base.rpc.CustomInterface
import com.obvovan.base.rpc.HeaderInterceptor
import com.obvovan.base.rpc.RetryOn403Interceptor
import okhttp3.OkHttpClient

object NetWorkManager : NetWork() {
    override fun setOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.addInterceptor(RetryOn403Interceptor("service.example"))
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CustomInterface())
            .addInterceptor(formattingJsonLogInterceptor)
        return builder
    }

    override fun setOkHttpClientCheck(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(CustomInterface())
                .addInterceptor(formattingJsonLogInterceptor)
        return builder
    }
}
