/*
 * Checks two things that screens built on BaseActivity share: the banner slot for non-VIP users
 * and the network error page. main() logs in through SplashActivity and opens MainActivity from
 * the intent it started. It then opens the drawer and waits until the user's id shows. Every
 * controller built goes into screens, so close can pause, stop and destroy each one after the
 * test, in that order.
 */
package com.talrerix.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.obvovan.base.TestBackend
import com.obvovan.base.base.BaseActivity
import com.obvovan.base.frag.NetErrorAcFragment
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.main.R
import com.obvovan.profile.recharge.MoneyDetailActivity
import com.obvovan.profile.recharge.VipOpenActivity
import com.talrerix.main.ui.MainActivity
import com.talrerix.main.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerAndErrorPageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Holds every controller built during a test, including the splash, so teardown reaches all of
     * them.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    @Before
    fun backend() = TestBackend.newDevice()

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(view: View) {
        // Idling before the click lets pending work settle, and idling after it runs what the
        // click posted.
        idle()
        assertTrue(view.performClick())
        idle()
    }

    /** Splash logs in and opens the main screen; waits for the user's info in the drawer. */
    private fun main(): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        screens += Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // open builds whichever activity the splash started, and the cast fails if it was not
        // MainActivity.
        val main = open(shadowOf(app).nextStartedActivity) as MainActivity
        tap(main.findViewById(com.obvovan.home.R.id.ivProfile))
        TestBackend.waitFor { !main.findViewById<TextView>(R.id.tvMyId).text.isNullOrEmpty() }
        idle()
        return main
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()
    }

    private fun started(): Activity = open(shadowOf(app).nextStartedActivity)

    /**
     * Returns null when the slot is absent, not shown or empty; otherwise it returns the first
     * child's text, and that child must be a TextView for the cast to succeed.
     */
    private fun banner(screen: BaseActivity): String? =
        screen.flBanner?.takeIf { it.isShown && it.childCount > 0 }?.let { (it.getChildAt(0) as TextView).text.toString() }

    @Test
    fun nonVipUsersSeeTheBannerUnderTheirScreensAndVipUsersDoNot() {
        val main = main()
        assertFalse(UserPreferences.userIsVip)
        tap(main.findViewById(R.id.rlMyGold))
        assertEquals("Ad", banner(started() as BaseActivity))

        tap(main.findViewById(R.id.rlMyVip))
        val vip = started() as VipOpenActivity
        // The purchase below names the first product's third_product_id, so the adapter must hold
        // its items before the purchase is built.
        TestBackend.waitFor { vip.vipOpenAdapter?.items?.isNotEmpty() == true }
        assertEquals("Ad", banner(vip))
        // The purchase is handed to the app's billing client before pay is tapped. Its token
        // includes System.nanoTime, so each run uses a new token.
        ApplicationContext.billingClientLifecycle.billingClient!!.handInPurchase(Purchase(
            """{"orderId":"GPA.banner","packageName":"com.obvovan.main","productId":"${vip.vipOpenAdapter!!.items[0].third_product_id}","purchaseTime":0,"purchaseState":0,"purchaseToken":"banner-${System.nanoTime()}","acknowledged":false}""",
            "sig"))
        tap(vip.binding.tvPay)
        TestBackend.waitFor { UserPreferences.userIsVip }
        idle()
        assertNull(banner(vip))

        tap(main.findViewById(R.id.rlMyGold))
        val recharge = started() as BaseActivity
        // A recharge screen opened after the purchase shows no banner and hides the slot entirely.
        assertNull(banner(recharge))
        assertEquals(View.GONE, recharge.flBanner!!.visibility)
    }

    @Test
    fun theErrorPageShowsOfflineAndRetryCallsBack() {
        main()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // Clearing the active network makes the app see the device as offline; the original info
        // is kept so it can be restored before the second retry.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Router.toMoneyDetail(0)
        val detail = started() as MoneyDetailActivity
        idle()

        val error = detail.supportFragmentManager.findFragmentById(com.obvovan.profile.R.id.error) as NetErrorAcFragment
        val page = error.requireView()
        assertTrue(page.isShown)
        assertEquals(detail.getString(com.obvovan.base.R.string.common_network_error),
            page.findViewById<TextView>(com.obvovan.base.R.id.tvError).text.toString())
        val retry = page.findViewById<View>(com.obvovan.base.R.id.common_btn_retry)
        // A retry while still offline keeps the error fragment attached.
        tap(retry)
        assertTrue(error.isAdded)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        tap(retry)
        // With the network restored, retry removes the fragment, so no fragment is left under the
        // error id.
        assertFalse(error.isAdded)
        assertNull(detail.supportFragmentManager.findFragmentById(com.obvovan.profile.R.id.error))
    }
}
