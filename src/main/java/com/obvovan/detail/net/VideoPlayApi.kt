package com.obvovan.detail.net

import com.obvovan.base.base.OperationEntity
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.bean.PaySuccessEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 图集相关 net
 */
@JvmSuppressWildcards
interface VideoPlayApi {

    /**
     * 获取图集详细信息
     */
    @POST("goapi/album/info")
    suspend fun getVideoInfo(@Body map: Map<String, Any?>): NetResponse<MediaEntry>

    /**
     * 获取当前可以用金币或者广告解锁的视频信息
     */
    @POST("goapi/album/check_can_unlock_episode")
    suspend fun doCheckCanBuy(@Body map: Map<String, Any?>): NetResponse<OperationEntity>

    /**
     * 完成视频播放接口
     */
    @POST("goapi/album/add_view_complete")
    suspend fun doCompleteView(@Body map: Map<String, Any?>): NetResponse<Any>

    /**
     * 获取是否用广告解锁
     */
    @POST("goapi/album/ad_unlock_episode")
    suspend fun getPayVideoByAd(@Body map: Map<String, Any?>): NetResponse<PaySuccessEntity>

    /**
     * 获取是否用金币解锁
     */
    @POST("goapi/album/coin_unlock_episode")
    suspend fun getPayVideoByGold(@Body map: Map<String, Any?>): NetResponse<PaySuccessEntity>

    /**
     * 添加播放记录
     */
    @POST("goapi/album/add_view_history")
    suspend fun getPlayRecord(@Body map: Map<String, Any?>): NetResponse<Any>

    /**
     * Send when subscribe
     */
    @POST("goapi/album/favorite")
    suspend fun setFollow(@Body map: Map<String, Any?>): NetResponse<Any>

    /**
     * Send cancel subscribe
     */
    @POST("goapi/album/cancel_favorite")
    suspend fun cancelFollow(@Body map: Map<String, Any?>): NetResponse<Any>

    /**
     * Get other videos
     */
    @POST("goapi/album/every_watch")
    suspend fun getEveyBody(@Body map: Map<String, Any?>): NetResponse<MutableList<BaseVideoInfo>>
}
