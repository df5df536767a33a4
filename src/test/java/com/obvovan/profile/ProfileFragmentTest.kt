/*
 * Tests the profile page as its route builds it: the fragment comes from ARouter, is added over
 * the main screen's content, and its purchases, menu rows and icons are driven by taps. Screens
 * the page starts are either opened and used, as with recharge and VIP, or only identified by
 * started(). back() pauses and resumes the main screen, after which the page is expected to show
 * the new coins or VIP state.
 */
package com.obvovan.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.profile.profile.ui.ProfileFragment
import com.obvovan.profile.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import com.obvovan.base.R as RBase

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest : LoggedInTest() {

    /** The page at its route, added to the main screen. */
    private fun profile(): ProfileFragment {
        val activity = loggedIn()
        // The page is built by its route, as the app builds it, and cast to Fragment.
        val page = ARouter.getInstance().build("/user/me").navigation() as Fragment
        // commitNow adds the page at once, so its binding exists for the lines that follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val profile = page as ProfileFragment
        // The name is filled from the user info, so a non-empty name means the page has loaded.
        until { profile.binding.userName.text.isNotEmpty() }
        return profile
    }

    /**
     * Explicit intents are named by their class, and implicit ones such as the share chooser by
     * their action.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.let { it.component?.className ?: it.action }

    /** Back on the main screen after a screen the page opened. */
    private fun back() {
        // Pausing and resuming main gives the page the resume it would get on returning from
        // another screen.
        main.pause().resume()
    }

    @Test
    fun profileShowsTheUserCoinsAndVipAndFollowsPurchases() {
        val profile = profile()
        val b = profile.binding
        assertEquals("ID:${UserPreferences.userInfo!!.id}", b.userName.text.toString())
        // A fresh user starts with 0 coins, no VIP label and the VIP icon hidden.
        assertEquals(profile.getString(RBase.string.gold_coin_des, "0"), b.goldCoinView.des.text.toString())
        assertEquals(profile.getString(RBase.string.vip_content), b.vipView.name.text.toString())
        assertEquals(View.GONE, b.icVip.visibility)

        tap(b.goldCoinView.root)
        val recharge = opened(RechargeActivity::class.java)
        until { texts(recharge.binding.rvRecharge, R.id.textView).size == 3 }
        pay("coins_100")
        tap(recharge.binding.tvPay)
        until { recharge.binding.tvMoney.text.contains("100") }
        back()
        // After coming back, the page shows the 100 coins bought.
        until { b.goldCoinView.des.text.toString() == profile.getString(RBase.string.gold_coin_des, "100") }
        var kept: List<Purchase>? = null
        // Asks the billing client for the in-app purchases it still holds; the callback sets kept,
        // which until() waits for.
        ApplicationContext.billingClientLifecycle.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { _, list -> kept = list }
        until { kept != null }
        assertEquals("the page reported the coins to the server and consumed them", emptyList<Purchase>(), kept)

        tap(b.vipView.root)
        val vip = vipOpened()
        pay("vip_yearly")
        tap(vip.binding.tvPay)
        until { vip.binding.tvVip.text.startsWith(vip.getString(RBase.string.vip_time_one)) }
        back()
        until { b.vipView.name.text.toString() == profile.getString(RBase.string.is_vip_content) }
        assertEquals(View.VISIBLE, b.icVip.visibility)
        // the page's end date is the server's, which the VIP screen and the drawer show
        assertEquals(profile.getString(RBase.string.vip_time) +
            SimpleDateFormat("yyyy.MM.dd").format(Date(UserPreferences.userInfo!!.expireTime * 1000)), b.vipView.des.text.toString())
    }

    @Test
    fun profileMenuRowsWork() {
        val profile = profile()
        val rows = profile.binding.itemActionContainer as ViewGroup
        // Each row's left text is read in order, so the menu order is checked as well as the
        // titles.
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.leftTx).text.toString() }
        assertEquals(listOf(RBase.string.title_menu_track, RBase.string.title_menu_history, RBase.string.title_menu_auto_buy_video,
            RBase.string.title_menu_clean_cache, RBase.string.title_menu_about).map { profile.getString(it) }, titles)

        tap(rows.getChildAt(0))
        assertEquals("com.obvovan.profile.follow.ShowFollowActivity", started())
        tap(rows.getChildAt(1))
        assertEquals("com.obvovan.profile.history.ShowHistoryActivity", started())
        val auto = UserPreferences.autoBuyNextEpisode
        tap(rows.getChildAt(2))
        // The third row toggles autoBuyNextEpisode and its switch together; the test compares
        // against the value before the tap, so it holds either way.
        assertEquals(!auto, UserPreferences.autoBuyNextEpisode)
        assertEquals(!auto, rows.getChildAt(2).findViewById<Switch>(R.id.switchBtn).isChecked)
        tap(rows.getChildAt(3))
        // Cleaning the cache reports success through the app's toast.
        assertEquals(profile.getString(RBase.string.clean_success), toast())
        tap(rows.getChildAt(4))
        assertEquals("com.obvovan.profile.profile.ui.AboutActivity", started())

        tap(profile.binding.icFeedback)
        assertEquals("com.obvovan.profile.profile.ui.FeedbackActivity", started())
        tap(profile.binding.icShare)
        // Share starts a chooser, so started() returns its action rather than a class name.
        assertEquals(Intent.ACTION_CHOOSER, started())
    }
}
