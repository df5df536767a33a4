/*
 * Gives every BaseViewModel one shared HomeApiService, which NetWorkManager builds lazily on first
 * use and which is reused afterwards.
 */
package com.obvovan.home.ui.main

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

fun BaseViewModel.getHomeApiService(): HomeApiService = homeApiLazy.value

private val homeApiLazy: Lazy<HomeApiService> = lazy {
    NetWorkManager.createApi(HomeApiService::class.java, "https://video-api.example", CusConverterFactory.create())
}
