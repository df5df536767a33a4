/*
 * Launch screen that opens MainActivity once login succeeds and the ad step is settled. Non-VIP
 * users with ads enabled get that step: an interstitial outcome or an 8000 ms timeout. jumpToMain
 * is the single exit, and it defers by setting jumpWaiting while loginChecked is false. The
 * doLogin callback calls it again in two cases: when no ad step exists (delayJob null) or when a
 * jump was deferred. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.talrerix.main.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obvovan.base.commonNet.LoginUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.LogUtils
import com.obvovan.main.R
import com.talrerix.main.bean.CloseActivityEvent
import com.example.firebase.eventPoint.EventPointUtil
import com.facebook.FacebookSdk
import com.fs.libapplovin.ApplovinUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : AppCompatActivity() {

    /**
     *  doLogin 回调的结果，为 true 时才跳转首页
     * */
    private var loginChecked: Boolean = false
    /**
     * Stays null on the no-ad path; the login callback reads null as "nothing to wait for".
     */
    private var delayJob: Job? = null
    /**
     * Set when a jump was attempted before login succeeded, so the login callback knows to retry
     * it.
     */
    private var jumpWaiting = false


    /**
     * MAIN delivery makes finish() run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(closeActivityEvent: CloseActivityEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_splash)
        ImmersionBar.with(this, false)
            .transparentBar()
            .fullScreen(false)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarColor(com.obvovan.base.R.color.transparent)
            .navigationBarDarkIcon(false)

            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
        LogUtils.eTag("启动", "11111111111")
        FacebookSdk.fullyInitialize()
        // The published event fires only while the stored flag is "0"; setting "1" skips it on
        // later launches.
        if (UserPreferences.isAnz == "0") {
            EventPointUtil.published();
            UserPreferences.isAnz = "1"
        }
        // Only non-VIP users with ads switched on wait for an ad; everyone else attempts the jump
        // at once, still gated on login.
        if (!UserPreferences.userIsVip && UserPreferences.isOpenAD) {

            ApplovinUtils.getInstance().initInterstitialAd("YOUR_AD_UNIT_ID", this);
            ApplovinUtils.getInstance().loadInterstitialAd();
            ApplovinUtils.getInstance()
                .setOnInterstitialAdListener(object : ApplovinUtils.OnInterstitialAdListener {
                    override fun onAdLoaded(type: Int) {
                        // Cancelling the timeout keeps it from jumping while the ad shows;
                        // navigation then waits for onHidden.
                        delayJob?.cancel()
                        ApplovinUtils.getInstance().showInterstitialAd()
                    }

                    override fun onHidden(type: Int) {
                        delayJob?.cancel()
                        ApplovinUtils.getInstance().interstitialADCancel()
                        EventPointUtil.viewSplashAds()
                        jumpToMain()
                    }

                    override fun onFailed() {
                        delayJob?.cancel()
                        jumpToMain()
                    }
                })

            // Fallback: if no ad callback arrives within 8000 ms, the jump is attempted anyway, on
            // the main thread and only while this screen lives.
            delayJob = lifecycleScope.launch {
                delay(8000)
                jumpToMain()
            }
        } else {
            jumpToMain()
        }

        // Example: ad path, the timeout fires at 8000 ms before login returns, so jumpWaiting
        // becomes true. Login then reports true and the jump goes through. A false result leaves
        // loginChecked false, which keeps the screen here.
        LoginUtils.doLogin() {
            loginChecked = it
            if (delayJob == null || jumpWaiting) {
                jumpToMain()
            }
        }


        //打印推送带来的 extras
        intent.extras?.let {
            for (key in it.keySet()) {

                // Logs every key and value that arrived with the launch intent, such as push
                // extras.
                LogUtils.d("firemessageExtras", "Key: " + key + " Value: " + intent.extras?.get(key))
            }
        }

        EventPointUtil.startApp();
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    private fun jumpToMain() {
        if (!loginChecked) {
            jumpWaiting = true
            return;
        }

        LogUtils.d("homeExtrassssss", "Key:" + intent.getStringExtra("targetActivity"))
        // This local intent shadows the activity's intent, so the incoming extras below are read
        // through this.intent.
        val intent = Intent(
            this, MainActivity::class.java
        )
        // If targetActivity is absent, toString on the null value forwards the string "null".
        intent.putExtra("targetActivity", (this.intent.extras?.get("targetActivity")).toString())
        startActivity(intent)
        ApplovinUtils.getInstance().interstitialADCancel()
    }
}
