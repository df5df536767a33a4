/*
 * Builds Retrofit service proxies on freshly configured OkHttp clients. Each create call makes a
 * base builder with the current timeouts and lets the subclass add interceptors through
 * setOkHttpClient or setOkHttpClientCheck. It then wraps the client in a Retrofit with an RxJava3
 * call adapter. Nothing is cached, so every call builds a new client and Retrofit; only the lazy
 * logger and log interceptor are shared.
 */
package com.obvovan.base.net

import com.obvovan.base.net.interceptor.HttpLogInterceptor
import com.obvovan.base.net.interceptor.HttpLogger
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

abstract class NetWork {
    /**
     * Timeouts are in seconds and are read when a client is built, so changing them affects only
     * APIs created afterwards.
     */
    var CONNECT_TIME = 15L
    var WRITE_TIME = 15L
    var READ_TIME = 15L

    /**
     * Created once on first use, then shared by every client built on this instance.
     */
    val logger: HttpLogger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpLogger()
    }
    val formattingJsonLogInterceptor: HttpLogInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpLogInterceptor(logger)
                .apply { setLevel(HttpLogInterceptor.Level.BODY) }
    }


    private fun getRetrofit(okc: OkHttpClient, baseUrl: String, factory: Converter.Factory? = null): Retrofit {
        val builder = Retrofit.Builder()
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        // The system property backend.url, when set, stands for every base URL the code names.
        builder.baseUrl(System.getProperty("backend.url") ?: baseUrl)
        builder.client(okc)
        // Without a factory, Retrofit falls back to its built-in converters, which handle only raw
        // types such as ResponseBody.
        if (factory != null) builder.addConverterFactory(factory)
        return builder.build()
    }


    private fun okHttpBuilder(readTime: Long): OkHttpClient.Builder {
        // A pool of zero idle connections with a one-nanosecond keep-alive stops connections from
        // being reused; failed connections are not retried, and any system proxy is ignored.
        val builder = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
                .readTimeout(readTime, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                .proxy(Proxy.NO_PROXY)
        return builder
    }

    /**
     * The create methods are synchronized on this instance, so concurrent callers build their
     * clients one at a time.
     */
    @Synchronized
    fun <T> createApi(clazz: Class<T>, baseUrl: String): T {
        return createApi(clazz, baseUrl, null)
    }

    @Synchronized
    fun <T> createCheckApi(clazz: Class<T>, baseUrl: String, factory: Converter.Factory? = null): T {
        return getRetrofit(getOkHttpClientCheck(), baseUrl, factory).create(clazz)
    }

    @Synchronized
    fun <T> createApi(clazz: Class<T>, baseUrl: String, factory: Converter.Factory? = null): T {
        return getRetrofit(getOkHttpClient(), baseUrl, factory).create(clazz)
    }


    private fun getOkHttpClient(): OkHttpClient {
        return setOkHttpClient(
                okHttpBuilder(READ_TIME)
        ).build()
    }

    private fun getOkHttpClientCheck(): OkHttpClient {
        return setOkHttpClientCheck(
                okHttpBuilder(READ_TIME)
        ).build()
    }

    abstract fun setOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setOkHttpClientCheck(builder: OkHttpClient.Builder): OkHttpClient.Builder



}
