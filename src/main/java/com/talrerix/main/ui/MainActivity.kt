/*
 * MainActivity hosts the home screen inside a drawer whose header shows the user's ID, gold
 * balance, VIP state and a column of menu rows built from layoutItems. Setup in onCreate wires the
 * header, adds HomeFragment, and routes incoming Facebook deep links and intent or notification
 * targets to the video player, recharge or VIP screens. EventBus events open the drawer or resync
 * VIP state, and the drawer refreshes user details each time it opens. State shared across calls:
 * deepLinkHandled lets one deep link through, and needReload makes the next onResume reload the
 * home fragment.
 */
package com.talrerix.main.ui

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.BillingConnectEvent
import com.obvovan.base.event.bean.OpenNavigationEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.CacheDataUtils
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.ShareUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.formatyyMMdd
import com.obvovan.base.utils.setClick
import com.obvovan.base.widget.NotifDialog
import com.obvovan.home.ui.main.HomeFragment
import com.obvovan.main.R
import com.obvovan.profile.ProfileItemAction
import com.obvovan.profile.databinding.ItemPrileActionViewBinding
import com.obvovan.profile.model.VipViewModel
import com.talrerix.main.bean.CloseActivityEvent
import com.example.firebase.eventPoint.EventPointUtil
import com.example.firebase.eventPoint.FireBaseUtils
import com.facebook.applinks.AppLinkData
import com.fs.libapplovin.ApplovinUtils
import com.facebook.bolts.AppLinks
import com.google.android.material.navigation.NavigationView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.obvovan.base.R as RBase
import com.obvovan.profile.R as RProfile

class MainActivity : AppCompatActivity() {

    /**
     * Both the deferred and the direct link path in handleFbDeepLinks call openVideoFromDeepLink,
     * so this flag lets only the first of them navigate for this activity instance.
     */
    private var deepLinkHandled = false

    companion object {

        const val pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT

        // 处理延迟深层链接
        private fun handleDeferredDeepLink(activity: MainActivity, appLinkData: AppLinkData?) {
            // A null appLinkData or one without a targetUri does nothing; otherwise the coroutine
            // runs the navigation on the main dispatcher, whichever thread delivered the callback.
            appLinkData?.targetUri?.let { uri ->
                CoroutineScope(Dispatchers.Main).launch {
                    AppConfig.targetUrl = uri.toString()
                    activity.openVideoFromDeepLink(uri.toString(), true)
                }
            }
        }

    }

    /**
     * Set by openVideoFromDeepLink and cleared in onResume, so the home fragment reloads once
     * after the deep-linked screen returns.
     */
    var needReload = false

    private lateinit var homeFragment: HomeFragment

    private var navView: NavigationView? = null

    private var drawerLayout: DrawerLayout? = null

    private var actionContainer: LinearLayoutCompat? = null

    private var autoBuySwitch: Switch? = null

    private var goldText: TextView? = null

    private var idText: TextView? = null

    private var vipIcon: ImageView? = null

    private var vipTitleText: TextView? = null

    private var vipDesText: TextView? = null

    /**
     * initNavLayout inflates one row per entry. Only the first entry sets switchButton, so its tap
     * toggles the switch instead of running action. initNavLayout finds that row again by
     * comparing its title with the same string resource.
     */
    private var layoutItems = arrayListOf(
        ProfileItemAction().apply {
            resId = RProfile.drawable.icon_menu_auto_buy_next
            title = ApplicationContext.getContext().getString(RBase.string.title_menu_auto_buy_video)
            line = true
            switchButton = true
        },
        ProfileItemAction().apply {
            resId = RProfile.drawable.icon_menu_share
            title = ApplicationContext.getContext().getString(RBase.string.title_menu_share)
            // Shares the store listing URL for this app's packageName.
            action = {
                ShareUtils.shareTxt(
                    this@MainActivity,
                    "https://play.google.com/store/apps/details?id=" + packageName
                )
                EventPointUtil.clickShareFriend()
            }
        },
        ProfileItemAction().apply {
            resId = RProfile.drawable.icon_menu_feedback
            title = ApplicationContext.getContext().getString(RBase.string.title_menu_feedback)
            action = { Router.toFeedback() }
        },
        ProfileItemAction().apply {
            resId = RProfile.drawable.icon_menu_clean_cache
            title = ApplicationContext.getContext().getString(RBase.string.title_menu_clean_cache)
            // Clearing runs on the IO dispatcher while the toast and event fire at once, so the
            // success message does not wait for the cache to be cleared.
            action = {
                lifecycleScope.launch(Dispatchers.IO) {
                    CacheDataUtils.clearAllCache(this@MainActivity)
                }
                AppToast.show(this@MainActivity, getString(RBase.string.clean_success))
                EventPointUtil.clickClearCache()
            }
        },
        ProfileItemAction().apply {
            resId = RProfile.drawable.icon_menu_about
            title = ApplicationContext.getContext().getString(RBase.string.title_menu_about)
            action = { Router.toAbout() }
        }
    )


    /**
     * Created on first use (onResume or syncTransferVip), when the activity can already serve as
     * the ViewModel owner.
     */
    private val vipViewModel: VipViewModel by lazy {
        ViewModelProvider(this)[VipViewModel::class.java]
    }


    override fun onBackPressed() {
        // Subscribers get CloseActivityEvent before the default back handling runs.
        EventBus.getDefault().post(CloseActivityEvent())
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, openNavigation and
        // subjectGoodListener receive events on the main thread.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_main)

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(RBase.color.transparent)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }

        ApplovinUtils.initBanner(UserPreferences.userIsVip, this)
        ApplovinUtils.instance.loadBannerAd(UserPreferences.userIsVip, this, ApplovinUtils.BANNER_AD_TYPE)

        handleFbDeepLinks()

        // 检查通知权限
        checkNotificationPermission()

        navView = findViewById(R.id.nav_view)
        drawerLayout = findViewById(R.id.drawer_layout)

        val headerView = navView?.getHeaderView(0)
        actionContainer = headerView?.findViewById(R.id.itemActionContainer)
        goldText = headerView?.findViewById(R.id.tvMyGold)
        idText = headerView?.findViewById(R.id.tvMyId)
        vipIcon = headerView?.findViewById(R.id.icVip)

        vipTitleText = headerView?.findViewById(R.id.vipView)
        vipDesText = headerView?.findViewById(R.id.vipViewDes)

        // Both header entries require CommentRequestUtils.mStatus to be 1; any other value shows
        // an error toast and leaves the drawer open.
        headerView?.findViewById<View>(R.id.rlMyGold).setClick {
            if (CommentRequestUtils.mStatus != 1) {
                AppToast.show(this,getString(RBase.string.str_user_status_error))
                return@setClick
            }
            drawerLayout?.close()
            Router.toRecharge()
        }

        headerView?.findViewById<View>(R.id.rlMyVip).setClick {
            if (CommentRequestUtils.mStatus != 1) {
                AppToast.show(this,getString(RBase.string.str_user_status_error))
                return@setClick
            }
            drawerLayout?.close()
            Router.toOpenVip()
        }

        // commitNowAllowingStateLoss adds the fragment synchronously; onResume still checks
        // isInitialized before calling reLoadData.
        homeFragment = HomeFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flHomeContainer, homeFragment)
            commitNowAllowingStateLoss()
        }

        // Ties the shared billing client observer to this activity's lifecycle.
        lifecycle.addObserver(ApplicationContext.billingClientLifecycle)
        initNavLayout()
        initData()
        // The launch intent is handled here; intents delivered while the activity exists arrive
        // through onNewIntent.
        intent?.let {
            handleIntent(it)
        }

        // Caches the coin products from the returned goods list in AppConfig.ordergoods.
        GoogleGoodsUtils.getGoogleGoodsList { data ->
            val ordergoods = data.coin_products
            AppConfig.ordergoods = ordergoods
        }

        // Called again from subjectGoodListener whenever billing reports a connection.
        syncTransferVip()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openNavigation(openNavigationEvent: OpenNavigationEvent) {
        openNavigationDrawer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(billingConnectEvent: BillingConnectEvent) {
        // Only a connected event triggers the sync; disconnect events are ignored.
        if (billingConnectEvent.connect) {
            syncTransferVip()
        }
    }

    /**
     * Set by showNotifDialog, so after the dialog has been shown once, a later denied result does
     * not show it again.
     */
    private var permissionDialogShown = false

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults:
        IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array counts as denied, the same as a refused first permission.
        if (requestCode == 10010 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            if (!permissionDialogShown) {
                showNotifDialog()
            }
        }
    }

    private fun showNotifDialog() {
        permissionDialogShown = true
        NotifDialog(this).show()
    }

    private fun checkNotificationPermission() {
        // Shows the explanatory dialog whenever POST_NOTIFICATIONS is not granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showNotifDialog()
        }
    }


    override fun onResume() {
        super.onResume()

        // Reload happens once per needReload; the flag is cleared even if homeFragment was never
        // initialized.
        if (needReload) {
            if (::homeFragment.isInitialized) {
                homeFragment.reLoadData()
            }
            needReload = false
        }

        // VIP status is queried on every resume, not only when needReload is set.
        vipViewModel.query()

        EventPointUtil.enterMainPage()

    }


    private fun syncTransferVip() {
        LogUtils.e("doTrans", "doTrans")
        // The VIP query runs only when AppConfig.transferSyncVip equals 2.
        if(AppConfig.transferSyncVip == 2){
            vipViewModel.run {
                query()
            }
        }
    }


    private fun openVideoFromDeepLink(url: String, isDefer: Boolean) {
        // Both flags are set before the URL is checked, so a link without a usable video ID still
        // blocks later links and still triggers a reload.
        if (deepLinkHandled) return
        deepLinkHandled = true

        needReload = true

        AppConfig.isDeep = "1"

        val uri = Uri.parse(url)
        // Missing parameters become empty strings. For "...?videoid=42&type=long" the player opens
        // id 42 as a long video, with video_frome_deep 1 for a deferred link or 2 for a direct
        // one. A non-numeric videoid opens nothing.
        val videoId = uri.getQueryParameter("videoid") ?: ""
        val type = uri.getQueryParameter("type") ?: ""

        if (videoId.isNotEmpty() && videoId.toIntOrNull() != null) {
            ARouter.getInstance().build("/detail/video_play_activity")
                .withInt("player_video_id", videoId.toInt())
                .withBoolean("is_long_video", type == "long")
                .withInt("video_frome_deep", if (isDefer) 1 else 2)
                .navigation(this@MainActivity)
        }
    }


    /**
     * A null userInfo leaves the header unchanged. isPermanent null or any value other than 1 is
     * passed on as isNotVip = true.
     */
    fun updateUserInfo(userInfo: UserInfoEntity?) {
            userInfo?.let {
                idText?.let {
                    idText?.text =  String.format("ID:" + "%s", userInfo.id);
                }

                goldText?.text = userInfo.money

                val isPermanent = userInfo.isPermanent
                updateVipState(isPermanent == null || isPermanent != 1)
            }
    }

    private fun loadUserDetail() {
        // A stored userInfo with a userUUid fills the header without a request; otherwise the
        // header updates when the callback from getUserInfoData runs.
        if (UserPreferences.userInfo != null && UserPreferences.userInfo?.userUUid != null) {
            updateUserInfo(UserPreferences.userInfo)
        } else {
            CommentRequestUtils.getUserInfoData {
                updateUserInfo(it)
            }
        }
    }

    fun updateVipState(isNotVip: Boolean) {
        // The stored isPermanent of 3 takes precedence over the argument and always shows the
        // permanent label with the VIP icon.
        if (UserPreferences.userInfo != null && UserPreferences.userInfo?.isPermanent == 3) {

            vipIcon?.visibility = View.VISIBLE
            vipTitleText?.text = getString(RBase.string.is_vip_content)
            vipDesText?.text = getString(RBase.string.permanentVip)

        } else if (isNotVip) {
            LogUtils.dTag("test", "tiem:"+UserPreferences.userInfo?.expireTime)
            // With isNotVip true, an expireTime of 0 shows the plain VIP offer text. Any other
            // value shows the VIP icon and a formatted date.
            if (UserPreferences.userInfo != null && UserPreferences.userInfo?.expireTime == 0L) {
                vipIcon?.visibility = View.GONE
                vipTitleText?.text = getString(RBase.string.vip_content)
                vipDesText?.text = getString(RBase.string.vip_des)
            }else{
                vipIcon?.visibility = View.VISIBLE
                vipTitleText?.text = getString(RBase.string.is_vip_content)
                // expireTime is scaled by 1000 before formatyyMMdd, so 5 becomes 5000. If no user
                // is stored, the 1L fallback formats 1000.
                vipDesText?.text = ((UserPreferences.userInfo?.expireTime ?: 1L) * 1000).formatyyMMdd().toString()
            }
        } else {
            // Reached when isNotVip is false, that is when the user's isPermanent is 1.
            vipIcon?.visibility = View.GONE
            vipTitleText?.text = getString(RBase.string.vip_content)
            vipDesText?.text = getString(RBase.string.vip_des)
        }
    }

    private fun initNavLayout() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        actionContainer?.removeAllViews()
        for (action in layoutItems) {
            action.apply {
                profileBinding = ItemPrileActionViewBinding.inflate(layoutInflater, null, false)

                profileBinding?.icon?.setImageResource(resId)

                if (action.switchButton) {
                    if (title == getString(RBase.string.title_menu_auto_buy_video)) {
                        // Kept so openNavigationDrawer can resync this switch with the stored
                        // preference.
                        autoBuySwitch = profileBinding?.switchBtn
                    }
                    profileBinding?.switchBtn?.visibility = View.VISIBLE
                    profileBinding?.switchBtn?.isChecked = UserPreferences.autoBuyNextEpisode
                }

                profileBinding?.leftTx?.text = title

                profileBinding?.root?.setClick {
                    // A tap on a switch row flips the switch and stores the new value. The
                    // checked-change listener then stores the same value again.
                    if (action.switchButton) {
                        profileBinding?.switchBtn?.let {
                            profileBinding?.switchBtn?.isChecked =  !(profileBinding?.switchBtn?.isChecked ?: false)
                        }
                        UserPreferences.autoBuyNextEpisode = profileBinding?.switchBtn?.isChecked == true
                    } else {
                        action.action.invoke()
                    }
                }

                // The listener is attached to the switch of every row, shown or not.
                profileBinding?.switchBtn?.setOnCheckedChangeListener(::onAutoBuyChanged)

                profileBinding?.root?.let {
                    actionContainer?.addView(it)
                }

                // The inflated root has no layout params until addView gives it some from the
                // container, so this read must follow addView for the cast to succeed.
                val layoutParams = profileBinding?.root?.layoutParams as LinearLayout.LayoutParams
                // Each row gets a 12dp top margin and a fixed 52dp height.
                layoutParams.topMargin = 12.dp2px()
                layoutParams.height = 52.dp2px()

                profileBinding?.root?.layoutParams = layoutParams
            }
        }
    }


    fun onAutoBuyChanged(button: CompoundButton?, isChecked: Boolean) {
        UserPreferences.autoBuyNextEpisode = isChecked
    }

    private fun initData() {
        // Lets ARouter fill any fields it injects on this activity.
        ARouter.getInstance().inject(this)
    }


    private fun openNavigationDrawer() {
        // Each opening refreshes the header from stored or fetched user info and resets the
        // auto-buy switch from UserPreferences, in case the preference changed elsewhere.
        drawerLayout?.openDrawer(GravityCompat.START)
        reloadUserDetail()

        autoBuySwitch?.isChecked = UserPreferences.autoBuyNextEpisode
    }

    private fun reloadUserDetail() {
        loadUserDetail()
    }

    private fun handleFbDeepLinks() {
        // 处理延迟深层链接（针对未安装直接从商店下载的情况）
        AppLinkData.fetchDeferredAppLinkData(application) { appLinkData ->
            handleDeferredDeepLink(this,appLinkData)
        }

        // A direct app link in the launch intent is handled synchronously here and usually reaches
        // openVideoFromDeepLink before the deferred fetch returns.
        val appLinkData = AppLinks.getAppLinkData(intent)
        appLinkData?.let {
            // 处理深层链接
            val targetUrl = it.getString("target_url", "")
            AppConfig.targetUrl = targetUrl
            openVideoFromDeepLink(targetUrl, false)
        }
    }

    private fun handleIntent(intent: Intent) {
        run {
            intent.extras?.let { extras ->
                for (key in extras.keySet()) {
                    intent.extras?.get(key)
                }
            }
        }

        // 处理意图数据
        var targetActivity = intent.extras?.getString("targetActivity")
        if (targetActivity.isNullOrEmpty()) {
            // Falls back to a value stored by FireBaseUtils and clears it, so one notification
            // target is opened only once.
            if (FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue.isNotEmpty()) {
                targetActivity = FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue
                FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue = ""
            }
        }

        if (!targetActivity.isNullOrEmpty()) {
            // 根据 targetActivity 打开不同的界面
            if (targetActivity.contains("videoPlay")) {
                // 跳转到视频播放界面
                val arr: List<String> = targetActivity.split(":")
                // Expects "videoPlay:<type>:<id>" with an integer third part. For
                // "videoPlay:long:42" it opens id 42 as a long video. Fewer than three parts, or a
                // third part that is no integer, opens nothing.
                if (arr.size > 2 && arr[2].toIntOrNull() != null) {
                    ARouter.getInstance().build("/detail/video_play_activity")
                            .withInt("player_video_id", arr[2].toInt())
                            .withString("player_video_img", "")
                            .withBoolean("is_long_video", arr[1] == "long")
                            .navigation(this@MainActivity)
                }

            } else if (targetActivity == "recharge") {
                // 跳转到充值界面
                Router.toRecharge()
            } else if (targetActivity == "vipOpen") {
                // 跳转到开通会员界面
                Router.toOpenVip()
            }
        }
    }

}
