/*
 * One instance per process comes from getInstance and connects when it is constructed; an observed
 * lifecycle reconnects it on ON_CREATE if needed. Purchase results arrive in onPurchasesUpdated,
 * which feeds both the LiveData and the single registered listener. checkPurchases feeds the same
 * LiveData with owned purchases. The sku lookup posts its map to skusWithSkuDetails.
 */
package com.obvovan.base.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.obvovan.base.event.EventPost
import com.obvovan.base.utils.loge

/**
 * The app's one Google Play billing client: connects, looks up coin skus, starts purchase flows
 * and hands their results to the screen that listens and to [purchaseUpdateEvent].
 */
class BillingClientLifecycle private constructor(app: Application) : LifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Only one listener is held at a time; setting a new one replaces the old, and
     * removeOnMyPurchasesUpdatedListener clears it.
     */
    interface OnMyPurchasesUpdatedListener {
        fun onSuccess(purchases: MutableList<Purchase>?)
        fun onFailed()
    }

    /**
     * postValue is used because billing callbacks may come off the main thread; when several
     * values are posted quickly, observers see only the latest.
     */
    val purchaseUpdateEvent = MutableLiveData<List<Purchase>>()
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    /**
     * Built with this object as its PurchasesUpdatedListener, so every purchase flow reports back
     * to onPurchasesUpdated.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
    private var onMyPurchasesUpdatedListener: OnMyPurchasesUpdatedListener? = null

    init {
        billingClient.startConnection(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Skips reconnecting while the client is ready, which avoids a second startConnection.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Both outcomes are posted, with true only for an OK response.
        EventPost.postBillingConnect(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    /**
     * Only logs; reconnecting happens at the next ON_CREATE through create.
     */
    override fun onBillingServiceDisconnected() {
        "billing service disconnected".loge()
    }

    fun setOnMyPurchasesUpdatedListener(listener: OnMyPurchasesUpdatedListener) {
        onMyPurchasesUpdatedListener = listener
    }

    fun removeOnMyPurchasesUpdatedListener() {
        onMyPurchasesUpdatedListener = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null list, a user cancellation and any error all go to onFailed
        // after the code is logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseUpdateEvent.postValue(purchases)
            onMyPurchasesUpdatedListener?.onSuccess(purchases)
        } else {
            "purchase ended: ${billingResult.responseCode} ${billingResult.debugMessage}".loge()
            onMyPurchasesUpdatedListener?.onFailed()
        }
    }

    fun querySkuDetails(skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus)
            .setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Keyed by sku: for skus ["a", "b"] where only "a" exists, the map holds just "a".
                // A non-OK result posts nothing and keeps the old map.
                skusWithSkuDetails.postValue(skuDetailsList?.associateBy { it.sku } ?: emptyMap())
            }
        }
    }

    /**
     * Hands the one-time purchases not consumed yet to [purchaseUpdateEvent].
     */
    fun checkPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // A failed or empty query posts nothing, so observers keep the previous value.
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                purchaseUpdateEvent.postValue(purchases)
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        val billingResult = billingClient.launchBillingFlow(activity, params)
        // Only the launch status is returned; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return billingResult.responseCode
    }

    fun consumeAsync(purchase: Purchase) {
        // Consuming by purchase token lets the same one-time product be bought again; a failure is
        // only logged.
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                "consume failed: ${billingResult.debugMessage}".loge()
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Double-checked locking on the volatile INSTANCE; app is used only for the first creation
         * and is ignored afterwards.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
    }
}
