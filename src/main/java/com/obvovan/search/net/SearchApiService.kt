/*
 * Declares the search module's Retrofit endpoints, all POST and all suspend, each reply wrapped in
 * NetResponse. Category labels feed the filters; list and search take a free-form body map and
 * return a VideoEntity with paging, results and the popular list, while two calls fetch the
 * everyone-watching and hot-search lists.
 */
package com.obvovan.search.net

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.net.NetResponse
import com.obvovan.search.dto.CategoryEntity
import com.obvovan.search.dto.VideoEntity

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps wildcards out of the generic types Retrofit reads from these signatures.
 */
@JvmSuppressWildcards
interface SearchApiService {
    /**
     * 视频分类数据
     */
    @POST("/goapi/album/label_list")
    suspend fun getCategoryList(): NetResponse<CategoryEntity>

    /**
     * 首页推荐视频列表
     */
    @POST("/goapi/album/list")
    suspend fun getVideoList(@Body map: MutableMap<String, Any>): NetResponse<VideoEntity>

    /**
     * 视频搜索/分类检索-没有视频, 也会有大家都在看的id
     */
    @POST("/goapi/album/search")
    suspend fun getVideoSearch(@Body map: MutableMap<String, Any>): NetResponse<VideoEntity>

    /**
     * 大家都在看的视频列表数据
     */
    @POST("/goapi/album/every_watch")
    suspend fun getEveryOne(): NetResponse<List<BaseVideoInfo>>

    /**
     * 热搜排行视频列表数据
     */
    @POST("/goapi/album/hot_search_rank")
    suspend fun getSearchHot(): NetResponse<List<BaseVideoInfo>>
}
