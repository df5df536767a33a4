/*
 * Starts Google Play purchases and reports finished ones to the server. buy looks up a product's
 * SkuDetails in the shared billing lifecycle's map. If it finds one, it posts BillingFlowParams on
 * buyEvent for an observer to launch the flow, and if not, it posts false to isGoogleServer. After
 * a purchase, getNotifyGoogle sends the purchase's token and product id, and the server's answer
 * arrives in notifyGoogle as a ResultState.
 */
package com.obvovan.profile.model

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.business.request
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.profileApiService

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class RechargeViewModel(application: Application) : BaseViewModel(application) {
    var mRechargeBean: RechargeBean? = null
    var notifyGoogle: MutableLiveData<ResultState<CheckOrderEntity>> = MutableLiveData()
    var isGoogleServer: MutableLiveData<Boolean> = MutableLiveData()
    var purchases: MutableLiveData<List<Purchase>> = MutableLiveData()
    var skusWithSkuDetails: MutableLiveData<Map<String, SkuDetails>> = MutableLiveData()
    val buyEvent: SingleLiveEvent<BillingFlowParams> = SingleLiveEvent()

    fun buy(sku: String) {
        // Points this field at the application-wide billing lifecycle's LiveData, so the lookup
        // uses whatever SKU map that lifecycle last loaded.
        skusWithSkuDetails = ApplicationContext.billingClientLifecycle.skusWithSkuDetails
        val skuDetails = skusWithSkuDetails.value?.get(sku)
        // Covers both a SKU missing from the map and a map that has no value yet.
        if (skuDetails == null) {
            isGoogleServer.postValue(false)
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
            return
        }
        // The account id is the stored user's UUID, or an empty string when no user info is saved.
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(
                UserPreferences.userInfo?.userUUid ?: ""
            ).build()
        // Posted as a one-shot event, so an observer that attaches again does not start the same
        // purchase flow twice.
        buyEvent.postValue(flowParams)
    }
    /**
     * Reports a completed Google Play purchase to the server.
     */
    fun getNotifyGoogle(data: GPayResult, platform: String?){
        // Unlike ProfileViewModel.getNotifyGoogle, this sends no out_trade_no, and a null platform
        // becomes an empty transaction_id.
        var par = hashMapOf<String,String>()
        par.put("transaction_id", platform ?: "")
        par.put("third_token", data.purchaseToken)
        par.put("third_product_id", data.productId)
        request(notifyGoogle) {
            profileApiService.notifyGoogleRelease(par.toMutableMap())
        }
    }
}
