/*
 * Declares the Retrofit endpoints for watch history and the followed-albums list. Two POST calls
 * fetch a page into HistoryModel, two POST calls delete entries, and one GET clears a log by ids.
 */
package com.obvovan.profile.net

import com.obvovan.base.base.OperationEntity
import com.obvovan.base.net.NetResponse
import com.obvovan.profile.history.HistoryModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps the Map<String, Any> parameters free of wildcard types, which Retrofit rejects.
 */
@JvmSuppressWildcards
interface HistoryApiService {

    //观看历史
    @POST("goapi/album/view_history_list")
    suspend fun getHistory(@Body map: Map<String, Any>): NetResponse<HistoryModel>

    //关注列表
    @POST("goapi/album/favorite_list")
    suspend fun getShowFollow(@Body map: Map<String, Any>): NetResponse<HistoryModel>

    //删除所有
    @POST("goapi/album/del_view_history")
    suspend fun doDeleteAll(@Body map: Map<String, Any>? = HashMap<String, Any>()): NetResponse<NetResponse<OperationEntity>>

    @POST("goapi/album/cancel_favorite")
    suspend fun doDeleteFollow(@Body map: Map<String, Any>): NetResponse<Any>


    /**
     * This call is not suspend: it returns a Call that the caller must execute or enqueue.
     * Retrofit leaves out the uid query when it is null.
     */
    @GET("api/video/clearvideolog")
    fun doDeleteHistory(@Query("ids") ids: String = "", @Query("uid") uid: Int? = null): Call<NetResponse<Any>>?

}
