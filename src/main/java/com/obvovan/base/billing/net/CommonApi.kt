/*
 * Builds two CommonsApi clients for the same base URL and converter, one through createCheckApi
 * and one through createApi. Each is created once on first access and then shared by every caller.
 */
package com.obvovan.base.billing.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * Kotlin's default lazy is synchronized, so concurrent first calls still build only one client.
 */
private val checkApiDelegate = lazy {
    NetWorkManager.createCheckApi(
        CommonsApi::class.java,
        "https://api.service.example",
        CusConverterFactory.create()
    )
}
fun BaseViewModel.getCheckApi(): CommonsApi = checkApiDelegate.value
private val commonsApiDelegate = lazy {
    NetWorkManager.createApi(
        CommonsApi::class.java,
        "https://api.service.example",
        CusConverterFactory.create()
    )
}
/**
 * The viewModel argument is not used; every view model gets the same instance.
 */
fun getCommonsApi(viewModel: BaseViewModel): CommonsApi = commonsApiDelegate.value
