/*
 * Drives the VIP and recharge screens through purchases and checks that a repeated or incomplete
 * payment changes nothing, using the user record fetched again from the server. Each test arranges
 * a purchase with pay before it taps the pay button. It then waits with until, because the screen
 * and the stored user change only later. daysLeft reads UserPreferences.userInfo, so refreshed
 * must run first whenever a check needs the server's current state rather than what the screen
 * last loaded.
 */
package com.obvovan.profile

import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.profile.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obvovan.base.R as RBase

/** The rules the recharge and VIP screens keep around a purchase. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest : LoggedInTest() {

    /** The days the server's VIP still runs, as the app last fetched it. */
    private fun daysLeft() = (UserPreferences.userInfo!!.expireTime - System.currentTimeMillis() / 1000) / 86400.0

    /** The user as the server has it now. */
    private fun refreshed() {
        // The flag set in the callback, together with until, holds the test until the user-info
        // request returns, so later reads of UserPreferences see the refetched record.
        var done = false
        CommentRequestUtils.getUserInfoData { done = true }
        until { done }
    }

    @Test
    fun theSamePlanIsNotBoughtTwiceAndAnotherPlanReplacesIt() {
        val vip = vip()
        pay("vip_yearly")
        tap(vip.binding.tvPay)
        until { status(vip).startsWith(vip.getString(RBase.string.vip_time_one)) }
        assertEquals(daysTo(12), daysLeft(), 0.01)

        pay("vip_yearly")
        tap(vip.binding.tvPay)
        assertEquals(vip.getString(RBase.string.already_purchase), toast())
        // Refetching before the second check shows that the server itself kept the expiry after
        // the repeated purchase, not only the screen.
        refreshed()
        assertEquals(daysTo(12), daysLeft(), 0.01)

        tap(vip.binding.rvRecharge.getChildAt(1))
        pay("vip_half_year")
        tap(vip.binding.tvPay)
        // The wait ends once the expiry has moved more than a day past the yearly plan's, so the
        // exact comparison runs only after the half-year plan is applied.
        until { daysLeft() > daysTo(12) + 1 }
        assertEquals(daysTo(12, 6), daysLeft(), 0.01)
    }

    @Test
    fun lifetimeVipIsBoughtOnceAndAnUnpaidPlanLeavesTheUserAsHeWas() {
        val vip = vip()
        // No pay call precedes this tap, so nothing is bought, and the two-second idle lets any
        // request finish before the state is checked.
        tap(vip.binding.tvPay)
        idle(2000)
        refreshed()
        assertFalse(UserPreferences.userIsVip)
        assertEquals(vip.getString(RBase.string.str_vip_not_open), status(vip))

        tap(vip.binding.rvRecharge.getChildAt(3))
        pay("vip_lifetime")
        tap(vip.binding.tvPay)
        until { status(vip) == vip.getString(RBase.string.permanentVip) }
        refreshed()
        assertEquals(3, UserPreferences.userInfo!!.isPermanent)

        tap(vip.binding.tvPay)
        assertEquals(vip.getString(RBase.string.str_per_vip_again), toast())
    }

    @Test
    fun aCoinPurchaseWithNoOrderIdYetIsNotCredited() {
        loggedIn()
        Router.toRecharge()
        val recharge = opened(RechargeActivity::class.java)
        until { texts(recharge.binding.rvRecharge, R.id.textView).size == 3 }
        pay("coins_100", orderId = "")
        tap(recharge.binding.tvPay)
        until { toast() == recharge.getString(RBase.string.str_slow_gp) }
        refreshed()
        assertEquals("0", UserPreferences.userInfo!!.money)
        assertEquals(recharge.getString(RBase.string.str_mywallet_gold, "0"), recharge.binding.tvMoney.text.toString())
    }
}
