/*
 * Builds the search API once, on first use, and exposes it to every BaseViewModel through an
 * extension property.
 */
@file:JvmName("SearchApiServiceKt")

package com.obvovan.search.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

val searchApiLazy: Lazy<SearchApiService> = lazy {
    NetWorkManager.createApi(
        SearchApiService::class.java,
        "https://video-service.example",
        CusConverterFactory.create()
    )
}

val BaseViewModel.searchApiService: SearchApiService
    get() {
        // Each read returns the same lazily built instance.
        return searchApiLazy.value
    }
