/*
 * Shows the user's profile screen with coin balance, VIP status and a list of menu rows, and
 * handles Google Play purchases made from it. initView builds the rows and static card text, and
 * initData and onResume ask the view models for user details and store goods. When goods arrive,
 * queryPayments wires billing updates to server calls: each matching purchase starts an order, a
 * successful order triggers a server notify, and a successful notify consumes the purchase and
 * reloads the user. billingClientLifecycle must be assigned in initView before queryPayments runs.
 */
package com.obvovan.profile.profile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.base.GPayResult
import com.obvovan.base.base.OrderEntity
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.billing.VipBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.CacheDataUtils
import com.obvovan.base.utils.ShareUtils
import com.obvovan.base.utils.TimeformatUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.setClick
import com.obvovan.profile.BuildConfig
import com.obvovan.profile.ProfileItemAction
import com.obvovan.base.R
import com.obvovan.profile.databinding.FragmentProfileBinding
import com.obvovan.profile.databinding.ItemPrileActionViewBinding
import com.obvovan.profile.model.ProfileViewModel
import com.obvovan.profile.model.VipViewModel
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/user/me")
class ProfileFragment :
    BaseViewBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Five menu rows, built in this order; only the auto-buy row is a switch and has no action of
     * its own, so a tap on it toggles the switch instead of calling action.
     */
    private var profileItemActions = arrayListOf(
        ProfileItemAction().apply {
            resId = com.obvovan.profile.R.drawable.icon_menu_track
            title = ApplicationContext.getContext().getString(R.string.title_menu_track)
            action = {
                Router.toFollow()
            }
        },
        ProfileItemAction().apply {
            resId = com.obvovan.profile.R.drawable.icon_my_menu_history
            title = ApplicationContext.getContext().getString(R.string.title_menu_history)
            action = {
                Router.toHistory()
            }
        },
        ProfileItemAction().apply {
            resId = com.obvovan.profile.R.drawable.icon_menu_auto_buy_next
            title = ApplicationContext.getContext().getString(R.string.title_menu_auto_buy_video)
            this.isShowLine = true
            this.switchButton = true
        },
        ProfileItemAction().apply {
            resId = com.obvovan.profile.R.drawable.icon_menu_clean_cache
            title = ApplicationContext.getContext().getString(R.string.title_menu_clean_cache)
            // Cache clearing runs on the IO dispatcher, while the toast and event are sent at once
            // without waiting for it to finish.
            action = {
                lifecycleScope.launch(Dispatchers.IO) {
                    CacheDataUtils.clearAllCache(context)
                }
                AppToast.show(requireContext(), getString(R.string.clean_success))
                EventPointUtil.clickClearCache()
            }
        },
        ProfileItemAction().apply {
            resId = com.obvovan.profile.R.drawable.icon_menu_about
            title = ApplicationContext.getContext().getString(R.string.title_menu_about)
            action = {
                Router.toAbout()
            }
        }
    )

    override fun initView() {
        // Must be assigned here, because queryPayments and its observers use this lateinit field
        // and would throw if it were still unset.
        billingClientLifecycle = ApplicationContext.billingClientLifecycle
        // Add the billing client to the lifecycle
        lifecycle.addObserver(ApplicationContext.billingClientLifecycle)
        // Copies the build's online flag into the shared config.
        AppConfig.online = BuildConfig.ONLINE
        binding.apply {
            goldCoinView.root.setBackgroundResource(com.obvovan.profile.R.drawable.bg_goldcoin)
            goldCoinView.name.text = getString(R.string.gold_coin_content)
            goldCoinView.icon.visibility = View.VISIBLE
            goldCoinView.icon.setImageResource(com.obvovan.base.R.drawable.icon_gold)
            // Starts with a balance of "0" until showUserInfo receives real user data.
            goldCoinView.des.text = getString(R.string.gold_coin_des, "0")

            vipView.root.setBackgroundResource(com.obvovan.profile.R.drawable.bg_vip)
            vipView.name.text = getString(R.string.vip_content)
            vipView.des.text = getString(R.string.vip_des)
            vipView.name.setTextColor(resources.getColor(com.obvovan.base.R.color.color_6D3BFF))
            vipView.des.setTextColor(resources.getColor(com.obvovan.base.R.color.color_7F51FA))

            icFeedback.setOnClickListener {
                openFeedback(
                    it
                )
            }
            icShare.setOnClickListener {
                shareApp(it)
            }
            goldCoinView.root.setClick {
                Router.toRecharge()
            }
            vipView.root.setClick {
                Router.toOpenVip()
            }
            // Holds the layout params of the row most recently added.
            var lp: ViewGroup.LayoutParams? = null
            // Clears old rows first, so running initView again does not add the menu twice.
            itemActionContainer.removeAllViews()
            profileItemActions.forEach { action ->
                action.profileBinding = ItemPrileActionViewBinding.inflate(layoutInflater, null, false)
                action.profileBinding?.icon?.setImageResource(action.resId)
                if (action.switchButton) {
                    // The auto-buy switch is found by comparing its title with the resource
                    // string, and is kept so onResume can sync it with the stored preference.
                    if (action.title == getString(R.string.title_menu_auto_buy_video)) {
                        autoBuySwitch = action.profileBinding?.switchBtn
                    }
                    action.profileBinding?.switchBtn?.visibility = View.VISIBLE
                    action.profileBinding?.switchBtn?.isChecked = UserPreferences.autoBuyNextEpisode
                }
                action.profileBinding?.leftTx?.text = action.title
                // A switch row flips its switch and saves the new state; any other row runs its
                // action.
                action.profileBinding?.root?.setClick {
                    if (action.switchButton) {
                        action.profileBinding?.switchBtn?.isChecked =
                            !(action.profileBinding?.switchBtn?.isChecked ?: false)
                        UserPreferences.autoBuyNextEpisode =
                            action.profileBinding?.switchBtn?.isChecked ?: false
                    } else {
                        action.action.invoke()
                    }
                }
                // Every row's switch gets the same listener, so a change on the visible auto-buy
                // switch is also written to UserPreferences.
                action.profileBinding?.switchBtn?.setOnCheckedChangeListener(::onAutoBuyChanged)

                action.profileBinding?.root?.let {
                    itemActionContainer.addView(it)
                }
                // addView gives a row without params default ones from the container, so the
                // params are read after adding and the height forced to 52dp.
                lp = action.profileBinding?.root?.layoutParams
                if (lp == null) {
                    return@forEach
                }
                lp?.height = 52.dp2px()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        profileViewModel.loadUserDetail()
        // Lets ARouter fill any injected fields of this fragment.
        ARouter.getInstance().inject(this)
        // Success results update the user card; errors and loading states are only logged.
        profileViewModel.profileRsLD.observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    // 更新UI数据
                    val userInfoEntity = result.data
                    showUserInfo(userInfoEntity)
                }
                is ResultState.Error -> {
                    // 显示错误信息
                    Log.e("ProfileFragment", result.error.toString())
                }
                is ResultState.Loading -> {
                    // 显示加载状态
                    Log.e("ProfileFragment", "Loading")
                }
            }
        }

        // On success the coin goods are stored in AppConfig and both product lists, with null
        // lists turned empty, start purchase handling; other states do nothing.
        profileViewModel.googleGoods.observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    // 更新UI数据
                    result.data?.apply {
                        AppConfig.ordergoods = this.coin_products
                        queryPayments(this.coin_products.orEmpty(), this.vip_products.orEmpty())
                    }


                }

                else -> {

                }
            }
        }
    }

    /**
     * 打开反馈界面
     */
    private fun openFeedback(view: View?) {
        Router.toFeedback()
    }

    /**
     * 分享
     */
    private fun shareApp(view: View?) {
        // Shares a store listing address built from this app's package name, then records the
        // share event.
        ShareUtils.shareTxt(
            requireContext(),
            "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        )
        EventPointUtil.clickShareFriend()
    }

    /**
     * Reloads user and goods on each resume and re-syncs the auto-buy switch, which may have
     * changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.loadUserDetail()
        profileViewModel.getGoogleGoods()
        autoBuySwitch?.isChecked = UserPreferences.autoBuyNextEpisode
    }

    /**
     * 显示用户信息
     */
    fun showUserInfo(userinfo: UserInfoEntity?) {
        userinfo?.apply {
            // Resets the balance text first; it is overwritten just below when the user data is
            // set.
            binding.goldCoinView.des.text =
                getString(R.string.gold_coin_des, "0")
            binding.userName.text = String.format("ID:%s", this.id)
            // The money value is converted to a double and truncated to an int, so 12.7 would show
            // as 12.
            binding.goldCoinView.des.text = getString(
                R.string.gold_coin_des,
                this.money.toDouble().toInt().toString()
            )
        }
    }
    /**
     * Shared billing client, taken from ApplicationContext in initView.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Both view models are created lazily and scoped to this fragment.
     */
    private val vipViewModel by lazy {
        ViewModelProvider(this).get(VipViewModel::class.java)
    }
    private val profileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Purchase being reported to the server; handlePurchases overwrites it for each purchase in an
     * update, so after a batch it holds the last one.
     */
    var notifyPurchase: Purchase? = null
    /**
     * Auto-buy switch view, null until initView finds the matching row.
     */
    private var autoBuySwitch: Switch? = null
    @SuppressLint("SetTextI18n")
    fun queryPayments(
        ordergoods: List<RechargeBean>,
        subscriptiongoods: List<VipBean>,
    ) {
        // Asks for VIP state and rechecks existing purchases; results arrive through
        // purchaseUpdateEvent and isVip below.
        vipViewModel.query()
        billingClientLifecycle.checkPurchases()
        billingClientLifecycle.purchaseUpdateEvent.observe(this) { purchases ->
            handlePurchases(ordergoods, subscriptiongoods, purchases)
        }

        // After the server creates an order, its out_trade_no is sent with the purchase signature
        // and raw JSON so the server can verify it; with no pending purchase nothing is sent.
        profileViewModel.order.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    // 处理成功状态
                    val outTradeNo = it.data?.out_trade_no.toString()
                    // Ends this observer call when no purchase is pending.
                    val purchase = notifyPurchase ?: return@Observer

                    // Parses the purchase's raw JSON to get its order id for the notify call.
                    val gPayResult =
                        Gson().fromJson(purchase.originalJson, GPayResult::class.java)

                    profileViewModel.getNotifyGoogle(
                        outTradeNo,
                        purchase.signature,
                        purchase.originalJson,
                        gPayResult,
                        gPayResult.orderId
                    )
                }

                else -> {

                }
            }
        })

        // A successful notify consumes the pending purchase through the billing client and reloads
        // user details so the new balance shows; failure is only logged.
        profileViewModel.notifyGoogle.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    // 处理成功状态
                    //消耗一次性商品
                    notifyPurchase?.let { purchase ->
                        billingClientLifecycle.consumeAsync(purchase)
                    }
                    profileViewModel.loadUserDetail()
                }

                is ResultState.Error -> {
                    // 处理失败状态
                    Log.e("Recharge", "购买失败")
                }

                else -> {
                }
            }
        })
        // A permanent VIP flag on the stored user wins over the subscription result; otherwise the
        // observed value decides between VIP and non-VIP display.
        vipViewModel.isVip().observe(this) {
            if (UserPreferences.userInfo?.isPermanent == AppConfig.permanentVip) {
                UserPreferences.setIsvip(1)
                binding.icVip.visibility = View.VISIBLE
                binding.vipView.name.text = getString(R.string.is_vip_content)
                binding.vipView.des.text = getString(R.string.permanentVip)
            } else {
                if (it) {
                    UserPreferences.setIsvip(1)
                    binding.icVip.visibility = View.VISIBLE
                    binding.vipView.name.text = getString(R.string.is_vip_content)
                    // The expiry line is built from the stored purchase's product id and purchase
                    // time together with the subscription goods; if AppConfig.purchase is null the
                    // description keeps its earlier text.
                    AppConfig.purchase?.let { purchase ->
                        val gPayResult =
                            Gson().fromJson(purchase.originalJson, GPayResult::class.java)

                        binding.vipView.des.text =
                            getString(R.string.vip_time) + TimeformatUtils.getVipDate(
                                gPayResult.productId,
                                subscriptiongoods,
                                gPayResult.purchaseTime
                            )
                    }
                } else {
                    UserPreferences.setIsvip(0)
                    binding.icVip.visibility = View.GONE
                    binding.vipView.name.text = getString(R.string.vip_content)
                    binding.vipView.des.text = getString(R.string.vip_des)
                }
            }

        }
    }

    /**
     * Matches each updated purchase against the recharge and subscription goods
     * and reports the matching ones to the server.
     */
    private fun handlePurchases(ordergoods: List<RechargeBean>, subscriptiongoods: List<VipBean>, purchases: List<Purchase>) {
        // Each purchase is matched by product id against both lists, so one purchase can start an
        // order for each good whose third_product_id equals it.
        purchases.forEach { purchase ->
            Log.e("222222222", purchase.toString())
            notifyPurchase = purchase
            val gPayResult =
                Gson().fromJson(purchase.originalJson, GPayResult::class.java)
            ordergoods.forEach { rechargeBean ->
                if (gPayResult.productId == rechargeBean.third_product_id) {
                    // Keeps the matched good on the view model before creating the order, which is
                    // then made with the coin amount.
                    profileViewModel.mRechargeBean = rechargeBean
                    profileViewModel.payGoogle(rechargeBean.coin_num)
                }
            }
            subscriptiongoods.forEach { vipBean ->
                if (gPayResult.productId == vipBean.third_product_id) {
                    // Subscription orders use the good's price, or "0.0" if it has none, together
                    // with the fixed second argument "1".
                    profileViewModel.mVipBean = vipBean
                    profileViewModel.payGoogle(
                        profileViewModel.mVipBean?.price ?: "0.0",
                        "1",
                    )
                }
            }

        }
    }
    /**
     * Listener attached to each row's switch in initView; it stores the new checked state as the
     * auto-buy preference.
     */
    private fun onAutoBuyChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserPreferences.autoBuyNextEpisode = isChecked
    }
}
