/*
 * Keeps the user's VIP status in step with Google Play Billing and the server. After a successful
 * purchase, paySuc marks the user VIP locally, posts openVip and reports the purchase to the
 * server. query checks active subscriptions and then always hands over to queryPurchases, which
 * reads in-app purchase history and either asks the server to transfer VIP or just refreshes user
 * info. Each server path that succeeds posts refUserInfo, which isVip turns into the stored
 * UserPreferences flag.
 */
package com.obvovan.profile.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.VipBean
import com.obvovan.base.business.request
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.loge
import com.obvovan.profile.net.profileApiService
import com.example.firebase.eventPoint.EventPointUtil
import kotlinx.coroutines.launch

class VipViewModel(application: Application):BaseViewModel(application){
    /**
     * Read only in paySuc for the analytics event; when it is null that event is skipped.
     */
    var mVipBean: VipBean? = null
    var openVip = MutableLiveData<Boolean>()
    var refUserInfo = MutableLiveData<Boolean>()

    /**
     * Each call builds a new LiveData whose value is read from UserPreferences.userIsVip whenever
     * refUserInfo emits, so the posted Boolean is ignored: posting false still yields whatever the
     * preference holds.
     */
    fun isVip(): LiveData<Boolean> = Transformations.map(refUserInfo) { UserPreferences.userIsVip }


    /**
     * On success, user info is refreshed with the cached AppConfig.purchase token rather than the
     * token passed in; on failure the error is only logged.
     */
    fun getNotifyGoogle(transactionId:String,token:String,productId:String){
        val data = hashMapOf<String,Any>(
            "transaction_id" to transactionId,
            "third_token" to token,
            "third_product_id" to productId)
            request({ profileApiService.notifyGoogleRelease(data.toMutableMap()) },{

                CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken){
                    refUserInfo.postValue(true)
                }
            }){
                it.message?.loge()

            }
    }

    /**
     * The local VIP flag and openVip are set before the server has confirmed the purchase.
     */
    fun paySuc(purchase:Purchase){
        mVipBean?.let {
            // A price that does not parse as a number, such as null or "abc", is reported as 0.0.
            EventPointUtil.inAppPurchase(it.price?.toDoubleOrNull() ?: 0.0,"subscription", it.third_product_id)
        }
        EventPointUtil.subscribePay()
        UserPreferences.setUserVip(true)
        openVip.postValue(true)

        // A missing orderId is sent as an empty string.
        val transactionId = purchase.orderId ?: ""
        val token = purchase.purchaseToken
        // Takes only the first product and needs the list to hold at least one.
        val productId = purchase.products[0]
        getNotifyGoogle(transactionId,token,productId)
    }

    // An empty subscription list clears the cached purchase before the in-app history is checked
    fun query()  {
        viewModelScope.launch {
            ApplicationContext.billingClientLifecycle.billingClient?.let {
                val params =  QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
                it.queryPurchasesAsync(params) { billingResult: BillingResult, list: MutableList<Purchase?>? ->

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list?.size == 0) {
                        AppConfig.purchase = null
                        refUserInfo.postValue(false)
                    }
                    // Runs whatever the subscription result, so the history check always follows.
                    queryPurchases()
                }
            }

        }
    }

    // Looks for a past purchase of the permanent VIP product and transfers or refreshes the user's VIP state
    fun queryPurchases() {
        viewModelScope.launch {
            ApplicationContext.billingClientLifecycle.billingClient?.let {
                val params =  QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
                it.queryPurchaseHistoryAsync(params) { billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>? ->
                    var token = ""

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        if (!list.isEmpty()) {
                            // Picks the first record whose first product is the permanent VIP id;
                            // any later matches are ignored.
                            list.firstOrNull {
                                it.products[0] == GoogleGoodsUtils.permanentVipProductId
                            }?.let {
                                "token__${it.purchaseToken}_____productId${it.products[0]}".loge()
                                token = it.purchaseToken

                            }

                        } else {
                            "No purchase history found".loge()
                        }
                    } else {
                        "Error querying purchase history: ${billingResult.debugMessage}".loge()
                    }

                    // Transfer needs mode 2 plus at least one token; for example, with no cached
                    // subscription but a history match, it sends an empty subscription token and
                    // product together with the permanent id and its token.
                    if(AppConfig.transferSyncVip == 2 &&(AppConfig.purchase != null  || token.length > 0 )){
                        CommentRequestUtils.doTransferVip(AppConfig.purchase?.purchaseToken ?:"",AppConfig.purchase?.products?.get(0) ?:"",
                            token,if(token.isNotEmpty()){GoogleGoodsUtils.permanentVipProductId}else{""}){
                            CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken,token){
                                refUserInfo.postValue(true)
                            }
                        }
                    }else{
                        // The history token may be empty here when no permanent purchase was
                        // found.
                        CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken ,token) {
                            refUserInfo.postValue(true)
                        }
                    }

                }
            }
        }
    }

}
