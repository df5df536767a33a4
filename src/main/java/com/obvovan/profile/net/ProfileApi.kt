package com.obvovan.profile.net

import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.net.NetResponse
import com.obvovan.profile.recharge.bean.RechargeDetailBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths resolve against the base URL in profileApiLazy; each call posts its map as the request
 * body.
 */
@JvmSuppressWildcards
interface ProfileApi {

    //查询充值记录
    @POST("goapi/user/coin_cost_list")
    suspend fun getRechargeDetail(@Body map: MutableMap<String, Any?>): NetResponse<RechargeDetailBean>

    //查询Vip记录
    @POST("goapi/user/subscribe_list")
    suspend fun getVipDetail(@Body map: Map<String, Any?>): NetResponse<RechargeDetailBean>




    //通知谷歌支付成功
    @POST("goapi/payment/check_google_order_status")
    suspend fun notifyGoogleRelease(@Body map: Map<String, Any?>): NetResponse<CheckOrderEntity>

}
