/*
 * Builds the VideoPlayApi client once on first use; every BaseViewModel receiver shares that
 * single instance.
 */
package com.obvovan.detail.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * business api
 */
val BaseViewModel.videoApiService by lazy {
    NetWorkManager.createApi(
        VideoPlayApi::class.java,
        "https://video-api.example",
        CusConverterFactory.create()
    )
}

/**
 * Java-callable accessor; the argument only serves as the receiver.
 */
@JvmName("videoApiServiceOf")
fun getVideoApiService(viewModel: BaseViewModel) = viewModel.videoApiService
