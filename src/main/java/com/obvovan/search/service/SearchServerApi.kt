/*
 * Retrofit interface with two GET endpoints that each return a Call. Both send an isexamine header
 * and an isdeep header from AppConfig.isDeep. isexamine is "1" when HttpCheckUtils.checkB passes
 * for the application context and "0" otherwise. Defaults are evaluated on every call, so the
 * headers reflect the state at request time.
 */
package com.obvovan.search.service

import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.HttpCheckUtils
import com.obvovan.search.bean.SearchHotResponseData
import com.obvovan.search.dto.SearchResponseData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SearchServerApi {
    /**
     * 搜索页面热门推荐数据
     * @param isexamine 审核值
     */
    @GET("api/video/searchpageinfo")
    fun getSearchHotData(
        @Header("isexamine") isexamine: String = if (HttpCheckUtils.checkB(ApplicationContext.getContext())) "1" else "0",
        @Header("isdeep") isdeep: String = AppConfig.isDeep,
    ): Call<SearchHotResponseData?>?

    /**
     * 搜索视频
     * @param keytext 关键词
     * @param isexamine 审核值
     */
    @GET("api/video/lists")
    fun getSearchPageData(
        @Query("limit") limit:Int,@Query("keytext") keytext: String? = "", @Query("simpkeytext") simpkeytext: String? = "",
        @Query("complexkeytext") complexkeytext: String? = "", @Query("offset") offset: Int = 0,
        @Query("typeid") typeId: Int? = null, @Query("lx") lx: Int? = null, @Query("category") category: String? = "0",
        @Query("time") time: String? = "0", @Query("videotypes") videotypes: String? = "1,5",
        @Header("isexamine") isexamine: String = if (HttpCheckUtils.checkB(ApplicationContext.getContext())) "1" else "0",
        @Header("isdeep") isdeep: String = AppConfig.isDeep
    ): Call<SearchResponseData?>?
}
