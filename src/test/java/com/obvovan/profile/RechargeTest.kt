/*
 * Opens the recharge screen as a logged-in user and checks several things: its three coin packs,
 * that a paid purchase raises the shown balance, the link to the money detail screen, and that pay
 * with nothing bought leaves the balance at zero. recharge() is shared by both tests and returns
 * only once the list is bound.
 */
package com.obvovan.profile

import android.view.View
import android.widget.TextView
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.profile.recharge.MoneyDetailActivity
import com.obvovan.profile.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obvovan.base.R as RBase

@RunWith(RobolectricTestRunner::class)
class RechargeTest : LoggedInTest() {

    private fun recharge(): RechargeActivity {
        loggedIn()
        Router.toRecharge()
        val recharge = opened(RechargeActivity::class.java)
        // Taps on rows made before the list is loaded would find no child, so the helper waits
        // until all three coin packs are laid out.
        until { texts(recharge.binding.rvRecharge, R.id.textView).size == 3 }
        return recharge
    }

    private fun balance(recharge: RechargeActivity) = recharge.binding.tvMoney.text.toString()

    @Test
    fun rechargeListsTheCoinsAndAPaidPurchaseRaisesTheBalance() {
        val recharge = recharge()
        assertEquals(listOf("100 Coins", "500 Coins", "1200 Coins"), texts(recharge.binding.rvRecharge, R.id.textView))
        assertEquals(recharge.getString(RBase.string.str_mywallet_gold, "0"), balance(recharge))

        tap(recharge.binding.rvRecharge.getChildAt(1))
        pay("coins_500")
        tap(recharge.binding.tvPay)
        // The balance text is built from str_mywallet_gold, so the wait compares against the same
        // formatted string: "500" after the first pack, then "1000" after the second.
        until { balance(recharge) == recharge.getString(RBase.string.str_mywallet_gold, "500") }
        assertEquals(recharge.getString(RBase.string.cois_success), toast())
        // consumed once credited, the same pack is bought again
        pay("coins_500")
        tap(recharge.binding.tvPay)
        until { balance(recharge) == recharge.getString(RBase.string.str_mywallet_gold, "1000") }

        tap(recharge.binding.includeTitle.findViewById<View>(RBase.id.ivTitleRight))
        val detail = opened(MoneyDetailActivity::class.java)
        assertEquals(0, detail.detailType)
        assertEquals(recharge.getString(RBase.string.title_money_detail),
            detail.binding.include.findViewById<TextView>(RBase.id.tvTitle).text.toString())
    }

    @Test
    fun payWithNoPurchaseLeavesTheUserUnpaid() {
        val recharge = recharge()
        tap(recharge.binding.tvPay)
        idle(3000)
        assertEquals(recharge.getString(RBase.string.str_mywallet_gold, "0"), balance(recharge))
        var money: String? = null
        // Asking the server directly, rather than reading the screen, shows that no coins were
        // credited anywhere; the fetched value and the cached UserPreferences copy must both be
        // "0".
        CommentRequestUtils.getUserInfoData { money = it?.money }
        until { money != null }
        assertEquals("0", money)
        assertEquals("0", UserPreferences.userInfo?.money)
    }
}
