/*
 * Buys coins and then a yearly VIP through the real recharge and VIP screens, and checks that each
 * screen's detail list holds one record for that purchase. The detail list is opened from the
 * title's right icon. pay() queues the purchase before the pay button is tapped, so the tap's
 * purchase flow ends with it. Each step waits for the balance or VIP status to update before the
 * detail is opened.
 */
package com.obvovan.profile

import android.view.View
import android.widget.TextView
import com.obvovan.base.router.Router
import com.obvovan.profile.recharge.MoneyDetailActivity
import com.obvovan.profile.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obvovan.base.R as RBase

@RunWith(RobolectricTestRunner::class)
class MoneyDetailTest : LoggedInTest() {

    /** The detail screen the title's right icon opens, once its list has come. */
    private fun detail(title: View): MoneyDetailActivity {
        // Both screens include the same title layout, so one helper opens either detail.
        tap(title.findViewById(RBase.id.ivTitleRight))
        val detail = opened(MoneyDetailActivity::class.java)
        // Waits until at least one record row is laid out, as the list loads after the screen
        // opens.
        until { texts(detail.binding.rvMoneyDetail, R.id.tvPayType).isNotEmpty() }
        return detail
    }

    @Test
    fun moneyAndVipDetailListTheRecordsThePurchasesMade() {
        loggedIn()
        Router.toRecharge()
        val recharge = opened(RechargeActivity::class.java)
        until { texts(recharge.binding.rvRecharge, R.id.textView).size == 3 }
        pay("coins_100")
        tap(recharge.binding.tvPay)
        // The balance reads 100 once the coins_100 purchase has gone through.
        until { recharge.binding.tvMoney.text.toString() == recharge.getString(RBase.string.str_mywallet_gold, "100") }
        val coins = detail(recharge.binding.includeTitle)
        assertEquals(listOf("100 Coins"), texts(coins.binding.rvMoneyDetail, R.id.tvPayType))
        assertEquals(listOf(coins.getString(RBase.string.global_str_gold_notice, "+100")), texts(coins.binding.rvMoneyDetail, R.id.tvDes))

        Router.toOpenVip()
        val vip = vipOpened()
        pay("vip_yearly")
        tap(vip.binding.tvPay)
        // The status line starting with vip_time_one shows that the subscription took effect.
        until { vip.binding.tvVip.text.startsWith(vip.getString(RBase.string.vip_time_one)) }
        val subscriptions = detail(vip.binding.includeTitle)
        // The detail opened from the VIP screen carries the VIP detail title, so the same screen
        // serves both lists.
        assertEquals(vip.getString(RBase.string.title_vip_detail),
            subscriptions.binding.include.findViewById<TextView>(RBase.id.tvTitle).text.toString())
        assertEquals(listOf("Yearly VIP"), texts(subscriptions.binding.rvMoneyDetail, R.id.tvPayType))
        assertEquals(listOf(vip.getString(RBase.string.global_str_pay_notice, "39.99")),
            texts(subscriptions.binding.rvMoneyDetail, R.id.tvDes))
    }
}
