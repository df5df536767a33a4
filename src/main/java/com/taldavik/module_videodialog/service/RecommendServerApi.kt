/*
 * Retrofit service for a GET to api/video/everyonewatch that returns a NetResponse-wrapped list of
 * RecommendData.
 */
package com.taldavik.module_videodialog.service

import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.HttpCheckUtils
import com.taldavik.module_videodialog.bean.RecommendData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface RecommendServerApi {

    /**
     * Both headers default to values computed on each call. isexamine is "1" when
     * HttpCheckUtils.checkB passes for the application context, else "0".
     */
    @GET("api/video/everyonewatch")
    fun getRecommendData(
        @Header("isexamine") isexamine: String = if (HttpCheckUtils.checkB(
                ApplicationContext.getContext()
            )
        ) "1" else "0",
        @Header("isdeep") isdeep: String = AppConfig.isDeep
    ): Call<NetResponse<List<RecommendData>>>?
}
