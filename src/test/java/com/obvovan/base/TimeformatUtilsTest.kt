/*
 * Checks how TimeformatUtils works out a VIP end time and a display date from a plan name, a plan
 * list and a start time. Expected values come from Calendar month arithmetic.
 */
package com.obvovan.base

import com.obvovan.base.billing.VipBean
import com.obvovan.base.utils.TimeformatUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeformatUtilsTest {

    private val plans = listOf("yearly", "half", "monthly").map { VipBean(it, null, "", null, null, null, it, null) }

    /**
     * Calendar clamps to a shorter month's last day, so the assertions require getEndVIPTime to
     * clamp the same way.
     */
    private fun plus(start: Long, months: Int) =
        Calendar.getInstance().apply { timeInMillis = start; add(Calendar.MONTH, months) }.timeInMillis

    @Test
    fun theEndAddsThePlansMonthsAndWithoutThreePlansIsNow() {
        val start = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 31, 10, 0) }.timeInMillis
        assertEquals(plus(start, 12), TimeformatUtils.getEndVIPTime("yearly", plans, start))
        assertEquals(plus(start, 6), TimeformatUtils.getEndVIPTime("half", plans, start))
        assertEquals(plus(start, 1), TimeformatUtils.getEndVIPTime("monthly", plans, start))
        // A name outside the three plans falls back to one month.
        assertEquals(plus(start, 1), TimeformatUtils.getEndVIPTime("other", plans, start))

        val before = System.currentTimeMillis()
        // With two plans instead of three, the result is the current time, bracketed by two clock
        // reads.
        val end = TimeformatUtils.getEndVIPTime("yearly", plans.take(2), start)
        assertTrue(end in before..System.currentTimeMillis())
    }

    @Test
    fun theVipDateRollsWholePeriodsForwardPastNow() {
        val now = System.currentTimeMillis()
        val day = SimpleDateFormat("yyyy.MM.dd")
        val yearAgo = plus(now, -13)
        // Thirteen months back, one yearly period has passed, so the date shown is 24 months after
        // the start, which is 11 months ahead.
        assertEquals(day.format(plus(yearAgo, 24)), TimeformatUtils.getVipDate("yearly", plans, yearAgo))

        val monthly = day.parse(TimeformatUtils.getVipDate("monthly", plans, now - 105 * 86_400_000L))!!.time
        assertTrue(monthly >= day.parse(day.format(now))!!.time)
        assertTrue(monthly <= plus(now, 1))
    }
}
