package com.obvovan.home.ui.main

import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.dto.HomeListEntity
import com.obvovan.base.net.NetResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 首页接口
 */
@JvmSuppressWildcards
interface HomeApiService {

    //获取首页头部配置
    @POST("goapi/index/list")
    suspend fun getHomeConfigData(): NetResponse<HomeConfigEntity>

    //首页列表-推荐内容瀑布流
    @POST("goapi/index/feeds")
    suspend fun getHomeFeedList(@Body param: Map<String, Any>): NetResponse<HomeListEntity>

    //首页换一批接口
    @POST("goapi/plate/list")
    suspend fun doChangeHome(@Body param: Map<String, Any>): NetResponse<HomeListEntity>
}
