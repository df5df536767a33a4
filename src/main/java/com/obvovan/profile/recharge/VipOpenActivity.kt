/*
 * Lists the VIP plans, loads Google Play product details for them and starts purchases. The
 * permanent plan is bought as a one-time in-app product through rechargeViewModel, with the order
 * checked by the server afterwards. Other plans are bought as subscriptions through
 * startPurchaseFlow. onCreate builds the views and then calls initData, which registers the
 * billing listener and observers and fetches the goods list; that fetch fills vipProducts and
 * calls querySubscribe to add prices and offer tokens before the list reaches the adapter. The pay
 * click sets selectedIndex, isPaying and vipViewModel.mVipBean, and the purchase listener reads
 * them to choose its path.
 */
package com.obvovan.profile.recharge

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.VipBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.ActivityUtils
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.formatyyMMdd
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityVipopenBinding
import com.obvovan.profile.model.RechargeViewModel
import com.obvovan.profile.model.VipViewModel
import com.obvovan.profile.recharge.adapter.PayTypeAdapter
import com.obvovan.profile.recharge.adapter.VipOpenAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ARouter registers the screen under this path, so other code opens it by the string, not the
 * class.
 */
@Route(path = "/user/vipOpen")
class VipOpenActivity : BaseViewBindingActivity<ActivityVipopenBinding>(ActivityVipopenBinding::inflate) {
    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this activity and
     * survive configuration changes.
     */
    private val rechargeViewModel: RechargeViewModel by lazy {
        ViewModelProvider(this).get(RechargeViewModel::class.java)
    }
    private val vipViewModel: VipViewModel by lazy {
        ViewModelProvider(this).get(VipViewModel::class.java)
    }
    /**
     * Replaced when the goods list arrives; the two product-detail callbacks then change its beans
     * in place before it is submitted to vipOpenAdapter.
     */
    private var vipProducts: MutableList<VipBean> = mutableListOf()
    var vipOpenAdapter: VipOpenAdapter? = null
    var payTypeAdapter: PayTypeAdapter? = null
    /**
     * Row index into vipOpenAdapter.items; row clicks change it and the pay click and
     * startPurchaseFlow read it.
     */
    private var selectedIndex = 0 // 默认选中第一个
    /**
     * Set on either success path; onDestroy reads it to post the purchase event once the screen
     * closes.
     */
    private var vipPurchased: Boolean = false
    private var pendingPurchase: Purchase? = null
    /**
     * Purchase updates are handled only while this is true; the pay click sets it and the
     * listener's onFailed clears it.
     */
    private var isPaying: Boolean = false

    @SuppressLint("SetTextI18n")
    fun initData() {
        BillingClientLifecycle.getInstance(application).setOnMyPurchasesUpdatedListener(object :
            BillingClientLifecycle.OnMyPurchasesUpdatedListener {
            // The listener is shared through BillingClientLifecycle.getInstance, so updates are
            // ignored unless this screen started the payment.
            override fun onSuccess(purchases: MutableList<Purchase>?) {
                if (isPaying) {
                    // The plan chosen at pay time decides the path: one-time purchase checked by
                    // the server, or subscription.
                    if (vipViewModel.mVipBean?.is_permanent == true) {
                        purchases?.let {
                            if (purchases.isNotEmpty()) {
                                pendingPurchase = purchases[0]
                                // Only the first purchase is used; its raw JSON is parsed into
                                // GPayResult to read the orderId the server needs.
                                val mGPayData = Gson().fromJson(
                                    purchases.first().originalJson, GPayResult::class.java
                                )
                                val orderIdNew = mGPayData.orderId
                                // With no orderId there is nothing to verify, so a toast is shown
                                // after 1.5 s on whatever activity is then on top.
                                if (TextUtils.isEmpty(orderIdNew)) {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        delay(1500)
                                        withContext(Dispatchers.Main) {
                                            val activity = ActivityUtils.getTopActivity()
                                            AppToast.show(activity, getString(R.string.str_slow_gp))
                                        }
                                    }
                                } else {
                                    // Asks the server to confirm the order; the dialog shown next
                                    // is closed by the notifyGoogle observer whatever the result.
                                    rechargeViewModel.getNotifyGoogle(mGPayData, orderIdNew)
                                    showDialog("")
                                }
                            }
                        }
                    } else {
                        // Each subscription purchase is kept in AppConfig.purchase, which
                        // startPurchaseFlow later reads to decide between a new subscription and a
                        // replacement.
                        purchases?.forEach {
                            // 订阅成功
                            AppConfig.purchase = it
                            UserPreferences.subscribeOTid = it.purchaseToken
                            vipViewModel.paySuc(it)
                        }
                    }
                }
            }

            override fun onFailed() {
                isPaying = false
            }
        })
        // The subscription path reports success here; the permanent path reports it through
        // notifyGoogle instead.
        vipViewModel.openVip.observe(this) {
            if (it) {
                vipPurchased = true
                AppToast.show(this, getString(R.string.vip_success))
                hideBanner(true)
            }
        }

        // Fills the header from cached user info right away, before any network result arrives.
        refreshVipText()

        vipViewModel.refUserInfo.observe(this) {
            if (it) {
                refreshVipText()
            }
        }

        // Everything in this callback waits for the goods list, so the plan list stays empty until
        // it returns.
        GoogleGoodsUtils.getGoogleGoodsList {
            vipViewModel.query()
            AppConfig.subscriptiongoods = it.vip_products
            vipProducts = it.vip_products?.toMutableList() ?: mutableListOf()
            // Only the first permanent plan is passed to querySkuDetails; with none, the id passed
            // is product?.third_product_id.toString().
            val product = it.vip_products?.firstOrNull { vip ->
                vip.is_permanent
            }
            ApplicationContext.billingClientLifecycle.querySkuDetails(listOf(product?.third_product_id.toString()))
            querySubscribe()
        }

        // A non-null buyEvent starts the one-time billing flow through the lifecycle wrapper; only
        // SERVICE_DISCONNECTED gets a toast here.
        rechargeViewModel.buyEvent.observe(this) {
            if (it != null) {
                val response = ApplicationContext.billingClientLifecycle.launchBillingFlow(this, it)
                val responseCode: Int = response
                if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                    AppToast.show(this, getString(R.string.google_error))
                }
            }
        }

        rechargeViewModel.notifyGoogle.observe(this) {
            dismissDialog()
            when (it) {
                is ResultState.Success -> {
                    binding.tvVip.text = getString(R.string.permanentVip)
                    // The value 3 is the same isPermanent code that refreshVipText and the pay
                    // click treat as permanent VIP.
                    UserPreferences.setUserVip(true, 3)
                    vipPurchased = true
                    AppToast.show(this, getString(R.string.vip_success))
                    hideBanner(true)

                    // Reports the permanent plan's price to analytics, with 0.00 when the price is
                    // null.
                    val permanentProduct = vipProducts.first { it.is_permanent }
                    val productPrice = permanentProduct.price
                    EventPointUtil.inAppPurchase(
                        productPrice?.toDouble() ?: 0.00,
                        "subscription",
                        permanentProduct.third_product_id
                    )
                }

                is ResultState.Error -> {
                    AppToast.show(this, getString(R.string.vip_error))
                }

                is ResultState.Loading -> {
                }
            }
        }
        // Every emission shows the same toast; its value is not checked.
        rechargeViewModel.isGoogleServer.observe(this) {
            AppToast.show(this, getString(R.string.google_error))
        }
    }

    /**
     * Sets up the title bar, links, both lists and the pay button, then calls initData, whose
     * observers and callbacks use these views and adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor(com.obvovan.base.R.color.white).transparentStatusBar()
            .navigationBarDarkIcon(true).init()

        binding.includeTitle.findViewById<View>(com.obvovan.base.R.id.ivBack).setClick {
            this.finish()
        }
        val mTitle = binding.includeTitle.findViewById<TextView>(com.obvovan.base.R.id.tvTitle)
        val ivRight = binding.includeTitle.findViewById<ImageView>(com.obvovan.base.R.id.ivTitleRight)
        ivRight.setImageResource(com.obvovan.profile.R.drawable.icon_belowmenu_settings)
        mTitle.text = getString(com.obvovan.base.R.string.title_vip_open)
        ivRight.visibility = View.VISIBLE
        // The right title icon opens the money detail screen with argument 1.
        ivRight.setClick {
            Router.toMoneyDetail(1)
        }


        // Adds the underline flag with OR, so the TextView's existing paint flags are kept.
        binding.tvAgreement.paintFlags = binding.tvAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paintFlags = binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAgreement.setClick {

            val mTitle = getString(com.obvovan.base.R.string.str_user_agreement)
            Router.toWebView(mTitle, "https://app.example/agreement/")
        }
        binding.tvPrivacy.setClick {
            val mTitle = getString(com.obvovan.base.R.string.str_privacy_policy)
            Router.toWebView(mTitle, "https://app.example/privacy/")
        }
        binding.rvRecharge.apply {
            layoutManager = LinearLayoutManager(this@VipOpenActivity)
            // The adapter is built with AppConfig.mIsAudit, the same flag that decides in
            // querySubscribe whether store prices are written into the beans.
            vipOpenAdapter = VipOpenAdapter(AppConfig.mIsAudit)
            adapter = vipOpenAdapter
            // No item animator, so notifyItemChanged from querySubscribe redraws a row without an
            // animation.
            itemAnimator = null
            // 设置点击事件
            vipOpenAdapter?.setOnItemClickListener { _, _, position ->
                vipOpenAdapter?.setChoose(position)
                selectedIndex = position
            }
        }
        // The pay type list holds one fixed entry, chosen at once, so it only shows which payment
        // is used.
        binding.rvPayType.apply {
            layoutManager = LinearLayoutManager(this@VipOpenActivity)
            payTypeAdapter = PayTypeAdapter(1)
            adapter = payTypeAdapter
            payTypeAdapter?.submitList(listOf("Pay"))
            payTypeAdapter?.setChoose(0)
        }
        binding.tvPay.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                // Stops before get(selectedIndex) when no plans have loaded yet.
                if (vipOpenAdapter?.items?.isEmpty() == true) {
                    return
                }
                // Set before the permanent-VIP check, so it stays true even when that check
                // returns early.
                isPaying = true
                val productName = vipOpenAdapter?.items?.get(selectedIndex)?.name ?: ""
                EventPointUtil.paySubscribe(productName)
                // Stored on the view model so the purchase listener and onResume know which kind
                // of plan was chosen.
                vipViewModel.mVipBean = vipOpenAdapter?.items?.get(selectedIndex)
                if (vipViewModel.mVipBean?.is_permanent == true) {
                    val isPer = UserPreferences.userInfo?.isPermanent
                    // A user whose isPermanent is already 3 is stopped from buying the permanent
                    // plan again.
                    if (isPer == 3) {
                        AppToast.show(context = this@VipOpenActivity,
                            getString(R.string.str_per_vip_again))
                        return
                    }
                    vipOpenAdapter?.getItem(selectedIndex)?.third_product_id?.let {
                        rechargeViewModel.buy(
                            sku = it
                        )
                    }
                } else {
                    // Subscriptions go straight to the billing client instead of through
                    // rechargeViewModel.
                    startPurchaseFlow()
                }
            }

        })
        EventPointUtil.clickSubscribe()
        // Called last, since its observers and callbacks write to the binding views and the
        // adapters set up above.
        initData()
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy, and only once a purchase succeeded on this
        // screen.
        if (vipPurchased) {
            EventPost.subjectGood(1)
        }
        super.onDestroy()
        // Removes the listener from the shared billing object so it stops calling back into this
        // closed activity.
        BillingClientLifecycle.getInstance(application).removeOnMyPurchasesUpdatedListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the last chosen plan is a subscription; with no choice yet, null == false
        // is false and no query runs.
        if (vipViewModel.mVipBean?.is_permanent == false) {
            vipViewModel.query()
        }
    }

    /**
     * Sends two separate async queries: every plan as a subscription, and the permanent plan as an
     * in-app product. Their callbacks can finish in any order.
     */
    private fun querySubscribe() {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        val productListInapp = mutableListOf<QueryProductDetailsParams.Product>()
        vipProducts.forEach { bean ->
            // 订阅项目
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(bean.third_product_id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productList.add(product)
        }
        // -1 when no plan is permanent, which skips the in-app query and its callback.
        val permanentIndex = vipProducts.indexOfFirst { bean->
            bean.is_permanent
        }
        if (permanentIndex != -1) {
            val bean = vipProducts[permanentIndex].third_product_id
            val productInapp =
                QueryProductDetailsParams.Product.newBuilder().setProductId(bean)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            productListInapp.add(productInapp)
        }
        // The in-app price is fetched only when AppConfig.mIsAudit is true.
        if (productListInapp.isNotEmpty() && AppConfig.mIsAudit) {
            val params = QueryProductDetailsParams.newBuilder().setProductList(productListInapp)
            ApplicationContext.billingClientLifecycle.billingClient
                ?.queryProductDetailsAsync(params.build()) { _, productDetailsList ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (permanentIndex != -1) {
                            val bean = vipProducts[permanentIndex]
                            productDetailsList.forEach {
                                // 每一个产品
                                if (it.productId == bean.third_product_id) {
                                    val product = it.oneTimePurchaseOfferDetails
                                    if (product != null) {
                                        bean.googlePrice = product.formattedPrice
                                    }
                                }
                            }
                            // Before the list is submitted, the price is only written into
                            // vipProducts; afterwards the changed row is redrawn with the bean as
                            // payload.
                            if (vipOpenAdapter?.items?.isEmpty() == true) {
                                vipProducts[permanentIndex] = bean
                            } else {
                                vipOpenAdapter?.notifyItemChanged(permanentIndex, bean)
                            }
                        }
                    }
                }
        }

        if (productList.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
            ApplicationContext.billingClientLifecycle.billingClient
                ?.queryProductDetailsAsync(params.build()) { _, productDetailsList ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        productDetailsList.forEach {
                            // 每一个产品
                            var bean: VipBean
                            // Every plan whose third_product_id matches gets this ProductDetails;
                            // plans with no match keep a null productDetails, which
                            // startPurchaseFlow treats as an error.
                            for (index in vipProducts.indices) {
                                bean = vipProducts[index]
                                if (it.productId == bean.third_product_id) {
                                    bean.productDetails = it
                                    // Only the first offer's token is kept, and its first pricing
                                    // phase gives the displayed price when AppConfig.mIsAudit is
                                    // true.
                                    it.subscriptionOfferDetails?.apply {
                                        // 取第一个offer
                                        bean.offerToken = this[0].offerToken
                                        if (AppConfig.mIsAudit) {
                                            bean.googlePrice =
                                                this[0].pricingPhases.pricingPhaseList[0].formattedPrice
                                        }
                                    }
                                }
                            }
                        }
                        // The adapter first gets the list here, after every subscription detail
                        // has been matched.
                        vipOpenAdapter?.submitList(vipProducts)
                    }
                }
        }
    }

    /**
     * Maps isPermanent to the header text: 3 means permanent, 2 means timed, and any other value
     * means not open.
     */
    private fun refreshVipText() {
        val isPer = UserPreferences.userInfo?.isPermanent
        if (isPer == 3) {
            binding.tvVip.text = getString(R.string.permanentVip)
        } else if (isPer == 2) {
            if (UserPreferences.userInfo?.expireTime == 0L) {
                binding.tvVip.text = getString(R.string.str_vip_not_open)
            } else {
                // expireTime is in seconds and is multiplied by 1000 before formatting; for
                // example 86400 becomes 86400000 ms. A missing value falls back to 1.
                binding.tvVip.text =
                    getString(R.string.vip_time_one) + ((UserPreferences.userInfo?.expireTime
                        ?: 1L) * 1000).formatyyMMdd()
            }
        } else {
            binding.tvVip.text = getString(R.string.str_vip_not_open)
        }
    }

    /**
     * 启动购买流程 谷歌支付
     */
    private fun startPurchaseFlow() {
        val productDetails = vipOpenAdapter?.getItem(selectedIndex)?.productDetails
        val offerToken = vipOpenAdapter?.getItem(selectedIndex)?.offerToken
        // Without details and an offer token from querySubscribe, no billing flow can be built.
        if (productDetails == null || offerToken.isNullOrEmpty()) {
            AppToast.show(this, getString(R.string.google_error))
            return
        }
        var result: BillingResult? = null
        val bean = vipOpenAdapter?.getItem(selectedIndex)

        // With no stored purchase, a new subscription starts and the user's userUUid is sent as
        // the account id, or an empty string when it is null.
        if (AppConfig.purchase == null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(offerToken).build()
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(UserPreferences.userInfo?.userUUid ?: "").build()
            result =
                ApplicationContext.billingClientLifecycle.billingClient?.launchBillingFlow(
                    this, billingFlowParams
                )

            // A successful launch marks the chosen row again; any other result, including a null
            // client, shows the error toast.
            if (result != null && result.responseCode == BillingClient.BillingResponseCode.OK) {
                vipOpenAdapter?.setChoose(selectedIndex)
            } else {
                AppToast.show(this, getString(R.string.google_error))
            }
        } else {

            AppConfig.purchase?.let {
                // The stored purchase is compared only when it holds exactly one product;
                // otherwise nothing is launched and no toast is shown.
                if (it.products.size == 1 && bean != null) {
                    if (it.products[0] == bean.third_product_id) {
                        // 表示 已经购买过 新项目与此项目相同
                        AppToast.show(this, getString(R.string.already_purchase))
                    } else {
                        // A different plan replaces the stored subscription: its purchaseToken is
                        // passed as the old token with the CHARGE_FULL_PRICE replacement mode.
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).setOfferToken(offerToken).build()
                        )
                        val billingFlowParams: BillingFlowParams =
                            BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(it.purchaseToken).setSubscriptionReplacementMode(
                                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
                                        ).build()
                                ).build()
                        result =
                            ApplicationContext.billingClientLifecycle.billingClient?.launchBillingFlow(
                                this, billingFlowParams
                            )
                        if (result != null && result?.responseCode == BillingClient.BillingResponseCode.OK) {
                            vipOpenAdapter?.setChoose(selectedIndex)
                        } else {
                            AppToast.show(this, getString(R.string.google_error))
                        }
                    }
                }
            }
        }
    }
}
