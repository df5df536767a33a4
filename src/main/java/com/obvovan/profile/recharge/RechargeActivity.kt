/*
 * Shows a screen of coin packs loaded from the server, lets the user pick one and buys it through
 * Google Play as a one-time product. Tapping pay sets the purchasing flag, stores the chosen pack
 * in the view model and asks it to buy. The view model answers on buyEvent with flow params, which
 * launchBillingFlow hands to the shared billing client. Purchase updates come back through a
 * listener on BillingClientLifecycle and are either reported to the server or shown as pending.
 * When the notifyGoogle result reports success, the purchase is consumed, the balance is reloaded
 * and analytics are sent.
 */
package com.obvovan.profile.recharge

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.business.subscribe
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.ActivityUtils
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityRechargeBinding
import com.obvovan.profile.model.RechargeViewModel
import com.obvovan.profile.recharge.adapter.PayTypeAdapter
import com.obvovan.profile.recharge.adapter.RechargeAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/user/recharge")
class RechargeActivity : BaseViewBindingActivity<ActivityRechargeBinding>(ActivityRechargeBinding::inflate) {
    private val rechargeViewModel by lazy {
        ViewModelProvider(this)[RechargeViewModel::class.java]
    }
    var rechargeAdapter: RechargeAdapter? = null
    var payTypeAdapter: PayTypeAdapter? = null
    /**
     * Row chosen for purchase. It starts at 0, so pay buys the first pack if no row was tapped,
     * and only row taps change it.
     */
    private var selectedIndex: Int = 0
    /**
     * Server coin packs, kept so that the audit-mode price query can write Play prices into them
     * before they are shown.
     */
    private var rechargeBeans: MutableList<RechargeBean> = mutableListOf()
    /**
     * Gate for purchase updates: set on each pay tap and cleared in onFailed, so updates arriving
     * while it is false are dropped.
     */
    private var purchasing = false
    /**
     * Purchase from the latest handled update, held until the server credits it so it can then be
     * consumed.
     */
    private var lastPurchase: Purchase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(true).navigationBarColor(R.color.white)
                .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .init()
        binding.includeTitle.findViewById<View>(R.id.ivBack).setClick {
            finish()
        }
        val tvTitle = binding.includeTitle.findViewById<TextView>(R.id.tvTitle)
        val ivTitleRight = binding.includeTitle.findViewById<ImageView>(R.id.ivTitleRight)
        ivTitleRight.setImageResource(com.obvovan.profile.R.drawable.icon_belowmenu_settings)
        tvTitle.text = getString(R.string.title_recharge)
        ivTitleRight.visibility = View.VISIBLE
        ivTitleRight.setClick {
            Router.toMoneyDetail(0)
        }
        // A missing or empty balance is shown as "0" rather than passing null into the format
        // string.
        if (UserPreferences.userInfo?.money.isNullOrEmpty()) {
            binding.tvMoney.text = String.format(getString(R.string.str_mywallet_gold), "0")
        } else {
            binding.tvMoney.text =
                String.format(getString(R.string.str_mywallet_gold), UserPreferences.userInfo?.money)
        }
        binding.rvRecharge.layoutManager = LinearLayoutManager(this)
        rechargeAdapter = RechargeAdapter(AppConfig.mIsAudit)
        binding.rvRecharge.adapter = rechargeAdapter
        // With no item animator, selection redraws happen without the default change animation.
        binding.rvRecharge.itemAnimator = null
        // A tap marks the row in the adapter and records its position for the pay button.
        rechargeAdapter?.setOnItemClickListener { adapter, view, position ->
            rechargeAdapter?.setChoose(
                position
            )
            selectedIndex = position
        }
        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        payTypeAdapter = PayTypeAdapter()
        binding.rvPayType.adapter = payTypeAdapter
        // Only one pay type exists and it is preselected; no listener is set, so it never changes.
        val payType = arrayListOf<String>()
        payType.add("Pay")
        payTypeAdapter?.submitList(payType)
        payTypeAdapter?.setChoose(0)
        binding.tvPay.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                // Before products load the list is empty, so a tap returns before the flag is set
                // or analytics fire.
                if (rechargeAdapter?.items?.isEmpty() == true) return
                purchasing = true
                val subscribeId = rechargeAdapter?.items?.get(selectedIndex)?.name ?: ""
                EventPointUtil.payRecharge(subscribeId)
                rechargeViewModel.mRechargeBean = rechargeAdapter?.items?.get(selectedIndex)
                val goodsBean: RechargeBean = rechargeAdapter?.getItem(selectedIndex)
                    ?: return
                // Buying is keyed by the store product id, and the view model replies through
                // buyEvent, which initData observes.
                rechargeViewModel.buy(goodsBean.third_product_id)
            }
        })
        initData()
    }

    /**
     * Wires the billing listener, the view model observers and the goods request; it runs at the
     * end of onCreate, after the adapters these callbacks fill have been created.
     */
    fun initData() {
        BillingClientLifecycle.getInstance(application)
            .setOnMyPurchasesUpdatedListener(object :
                BillingClientLifecycle.OnMyPurchasesUpdatedListener {
                override fun onSuccess(purchases: MutableList<Purchase>?) {
                    // Ignores updates unless a pay tap on this screen is in progress.
                    if (!purchasing) return
                    purchases?.let {
                        if (purchases.isNotEmpty()) {
                            // Only the first purchase in the update is handled and remembered for
                            // consuming.
                            lastPurchase = purchases[0]
                            // The purchase's raw JSON is parsed to get the order id that the
                            // server needs.
                            val gPayResult = Gson().fromJson(
                                purchases.first().originalJson,
                                GPayResult::class.java
                            )
                            if (TextUtils.isEmpty(gPayResult.orderId)) {
                                // No order id yet: tell the user the payment is still pending
                                lifecycleScope.launch(Dispatchers.IO) {
                                    delay(1500)
                                    withContext(Dispatchers.Main) {
                                        AppToast.show(
                                            ActivityUtils.getTopActivity(),
                                            getString(R.string.str_slow_gp)
                                        )
                                    }
                                }
                            } else {
                                // The server's verdict comes back through the notifyGoogle
                                // subscription below.
                                rechargeViewModel.getNotifyGoogle(gPayResult, gPayResult.orderId)
                            }
                        }
                    }
                }

                override fun onFailed() {
                    purchasing = false
                }
            })

        // Any emission shows the Google error; the value itself is not used.
        rechargeViewModel.isGoogleServer.observe(this) {
            AppToast.show(this, getString(R.string.google_error))
        }
        rechargeViewModel.buyEvent.observe(this) {
            launchBillingFlow(this, it)
        }
        // Collects non-empty store ids for the shared client's detail query, then keeps the packs.
        // In audit mode the list is shown only after Play prices arrive; otherwise it is shown at
        // once with server data.
        GoogleGoodsUtils.getGoogleGoodsList {
            it.let { res ->
                val list = ArrayList<String>()
                res.coin_products?.forEach { bean ->
                    if (bean.third_product_id.isNotEmpty()) {
                        list.add(bean.third_product_id)
                    }
                }
                ApplicationContext.billingClientLifecycle.querySkuDetails(list)
                // A null product list becomes empty, so in audit mode no query runs and the list
                // stays blank.
                rechargeBeans = res.coin_products?.toMutableList() ?: ArrayList()
                if (AppConfig.mIsAudit) {
                    querySubscribe()
                } else {
                    rechargeAdapter?.submitList(res.coin_products)
                }
            }
        }

        subscribe(rechargeViewModel.notifyGoogle, {

        }, {
            AppToast.show(this@RechargeActivity, getString(R.string.cois_error))
        }, {
            AppToast.show(this@RechargeActivity, getString(R.string.cois_success))
            // Credited by the server: the coin pack is consumed, so it can be bought again.
            lastPurchase?.let { ApplicationContext.billingClientLifecycle.consumeAsync(it) }
            // The balance is reloaded from the server rather than computed locally; the event post
            // and analytics run in the reload callback.
            CommentRequestUtils.getUserInfoData {
                binding.tvMoney.text =
                    String.format(getString(R.string.str_mywallet_gold), it?.money)
                EventPost.subjectGood(0)
                EventPointUtil.rechargePay()
            }
            // A null price is reported as 0.0.
            rechargeViewModel.mRechargeBean?.let {
                EventPointUtil.inAppPurchase(
                    it.price?.toDouble() ?: 0.0,
                    "recharge",
                    it.third_product_id
                )
            }
        })
        EventPointUtil.clickRecharge()
    }

    /**
     * Builds one INAPP product entry per stored pack. An empty pack list sends no query, and a
     * null billing client skips the call.
     */
    fun querySubscribe() {
        val skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        for (item in rechargeBeans) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(item.third_product_id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            skuList.add(product)
        }
        if (skuList.isNotEmpty()) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(skuList)
                    .build()
            ApplicationContext.billingClientLifecycle.billingClient?.queryProductDetailsAsync(
                queryProductDetailsParams
            ) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
                onProductDetailsResponse(
                    this@RechargeActivity,
                    billingResult,
                    productDetailsList
                )
            }
        }
    }

    /**
     * Matches Play details to packs by product id and copies each one-time offer's formatted
     * price. It launches on the main dispatcher so the packs and adapter are changed on the UI
     * thread. For example, 3 details and 5 packs give 15 id comparisons.
     */
    private fun onProductDetailsResponse(
        activity: RechargeActivity,
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            productDetailsList.forEach { detail ->
                rechargeBeans.forEach { bean ->
                    if (detail.productId == bean.third_product_id) {
                        // Packs without a matching detail or without a one-time offer keep their
                        // googlePrice unchanged.
                        detail.oneTimePurchaseOfferDetails?.let { offer ->
                            bean.googlePrice = offer.formattedPrice
                        }
                    }
                }
            }
            // The whole pack list is submitted, matched or not.
            activity.rechargeAdapter?.submitList(rechargeBeans)
        }
    }

    /**
     * Null params do nothing. Only a SERVICE_DISCONNECTED response shows a message here; other
     * response codes show nothing from this method.
     */
    private fun launchBillingFlow(activity: RechargeActivity, params: BillingFlowParams?) {
        if (params != null) {
            val responseCode =
                ApplicationContext.billingClientLifecycle.launchBillingFlow(activity, params)
            if (BillingClient.BillingResponseCode.SERVICE_DISCONNECTED == responseCode) {
                AppToast.show(activity, activity.getString(R.string.google_error))
            }
        }
    }
}
