/*
 * Checks the VIP screen's four products and that a monthly plan bought through pay makes the user
 * a VIP with an expiry date on the status line. It also checks that the agreement and privacy
 * links open the in-app web page with their URLs.
 */
package com.obvovan.profile

import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.formatyyMMdd
import com.obvovan.profile.profile.CommentH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obvovan.base.R as RBase

@RunWith(RobolectricTestRunner::class)
class VipTest : LoggedInTest() {

    @Test
    fun vipListsTheProductsAndASubscriptionMakesTheUserVip() {
        val vip = vip()
        assertEquals(listOf("Yearly VIP", "Half-year VIP", "Monthly VIP", "Lifetime VIP"), texts(vip.binding.rvRecharge, R.id.textView))
        assertEquals(vip.getString(RBase.string.str_vip_not_open), status(vip))
        assertFalse(UserPreferences.userIsVip)

        tap(vip.binding.rvRecharge.getChildAt(2))
        pay("vip_monthly")
        tap(vip.binding.tvPay)
        until { status(vip) != vip.getString(RBase.string.str_vip_not_open) }
        val expiry = UserPreferences.userInfo!!.expireTime
        // The expiry is in seconds, so the time left divided by 86400 gives days; for example,
        // 86400 seconds left reads as 1.0, within the 0.01 tolerance.
        assertEquals(daysTo(1), (expiry - System.currentTimeMillis() / 1000) / 86400.0, 0.01)
        // The expiry is multiplied by 1000 because formatyyMMdd is applied to a millisecond value
        // here.
        assertEquals(vip.getString(RBase.string.vip_time_one) + (expiry * 1000).formatyyMMdd(), status(vip))
        assertTrue(UserPreferences.userIsVip)
        assertEquals(vip.getString(RBase.string.vip_success), toast())

        tap(vip.binding.tvAgreement)
        assertEquals("https://app.example/agreement/", opened(CommentH5Activity::class.java).intent.getStringExtra("url"))
        tap(vip.binding.tvPrivacy)
        assertEquals("https://app.example/privacy/", opened(CommentH5Activity::class.java).intent.getStringExtra("url"))
    }
}
