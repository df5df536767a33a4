/*
 * Loads the profile screen's user info and Google goods, creates purchase orders, and reports
 * Google Play purchases to the server. Every public method passes one API call to request together
 * with a LiveData of ResultState, and observers read the outcome from that field rather than from
 * a return value. getNotifyGoogle sends an out_trade_no together with the Play purchase token and
 * product id.
 */
package com.obvovan.profile.model

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.base.OrderEntity
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.GooGoodsData
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.billing.VipBean
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.profileApiService

/**
 * The profile page's user, goods, and the order and check of a store purchase.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each of these four LiveData fields is filled by exactly one method below, so an observer of
     * one field only sees results of that call.
     */
    var profileRsLD = MutableLiveData<ResultState<UserInfoEntity>>()
    var googleGoods = MutableLiveData<ResultState<GooGoodsData>>()
    var order = MutableLiveData<ResultState<OrderEntity>>()
    var notifyGoogle = MutableLiveData<ResultState<CheckOrderEntity>>()
    var mRechargeBean: RechargeBean? = null
    var mVipBean: VipBean? = null

    fun loadUserDetail() {
        request(profileRsLD) { getCommonsApi(this).getUserInfo() }
    }

    fun getGoogleGoods() {
        request(googleGoods) { getCommonsApi(this).getGoogleGoods() }
    }

    /**
     * Sends the amount and type as a string map, and type is "0" when the caller gives only money.
     */
    fun payGoogle(money: String, type: String = "0") {
        request(order) {
            profileApiService.payGoogle(hashMapOf("money" to money, "type" to type))
        }
    }

    fun getNotifyGoogle(outTradeNo: String, signature: String, originalJson: String, gPayResult: GPayResult, orderId: String?) {
        // A null orderId is sent as an empty transaction_id, while the token and product id are
        // read from gPayResult.
        val data = hashMapOf<String, Any?>(
            "out_trade_no" to outTradeNo,
            "transaction_id" to (orderId ?: ""),
            "third_token" to gPayResult.purchaseToken,
            "third_product_id" to gPayResult.productId)
        request(notifyGoogle) { profileApiService.notifyGoogleRelease(data) }
    }
}
