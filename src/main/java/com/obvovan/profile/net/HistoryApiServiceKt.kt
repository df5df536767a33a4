/*
 * Builds HistoryApiService once, on first access, and gives every BaseViewModel that single shared
 * instance through an extension property.
 */
package com.obvovan.profile.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

@JvmField
val historyApiLazy: Lazy<HistoryApiService> =lazy{
    NetWorkManager.createApi(HistoryApiService::class.java,"https://video.example",CusConverterFactory.create())
}
val BaseViewModel.historyApiService: HistoryApiService get()= historyApiLazy.value
