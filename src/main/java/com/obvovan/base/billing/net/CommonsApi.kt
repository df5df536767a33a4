/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, callable only from a
 * coroutine. All but the ping are POSTs whose replies come wrapped in NetResponse.
 */
package com.obvovan.base.billing.net

import com.obvovan.base.base.AppConfigEntity
import com.obvovan.base.base.LoginEntity
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.GooGoodsData
import com.obvovan.base.net.NetResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Stops Map<String, Any> parameters from being seen as wildcard types by Retrofit's body
 * converter.
 */
@JvmSuppressWildcards
interface CommonsApi {

    @GET("goapi/ping")
    suspend fun doCheckPing(): Any

    @POST("goapi/login")
    suspend fun doLogin(@Body map: Map<String, Any>): NetResponse<LoginEntity>

    @POST("goapi/app/config")
    suspend fun getAppConfig(): NetResponse<AppConfigEntity>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any base
     * path.
     */
    @POST("/goapi/product/list")
    suspend fun getGoogleGoods(): NetResponse<GooGoodsData>

    @POST("goapi/user/info")
    suspend fun getUserInfo(@Body map: Map<String, Any> = HashMap()): NetResponse<UserInfoEntity>

    @POST("goapi/user/settings")
    suspend fun doOpenMsg(@Body map: Map<String, Any> = HashMap()): NetResponse<Any>

    @POST("goapi/user/transfer_vip")
    suspend fun doTransfer(@Body map: Map<String, Any>): NetResponse<Any>
}
