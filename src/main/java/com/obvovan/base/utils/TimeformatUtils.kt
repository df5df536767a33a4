/*
 * Computes and formats VIP membership end dates from billing product records, and formats plain
 * timestamps. getEndVIPTime picks a month count from the product id's position in the list. The
 * two getVipDate variants call it repeatedly, rolling the period forward until it reaches the
 * present, then format the result. All formatting uses SimpleDateFormat with the default locale
 * and time zone.
 */
package com.obvovan.base.utils

import com.obvovan.base.billing.VipBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期格式化
 */
object TimeformatUtils {

    /**
     * list 依次为包年、半年、包月三个产品；根据 productId 从 starTime 起增加对应月数，list 不足三个时返回当前时间
     */
    fun getEndVIPTime(productId: String, list: List<VipBean>, starTime: Long): Long {
        // The current time is never earlier than the time getVipDate captured, so its loop stops
        // after one pass.
        if (list.size < 3) {
            return System.currentTimeMillis()
        }
        val calendar = Calendar.getInstance()
        calendar.time = Date(starTime)
        // If ids repeat, the first matching position wins, and an unknown id adds one month.
        // Calendar clamps the day, e.g. Jan 31 plus one month gives the last day of February.
        val addTime = when (productId) {
            list[0].third_product_id -> 12
            list[1].third_product_id -> 6
            list[2].third_product_id -> 1
            else -> {
                1
            }
        }

        //判断当前点击的产品属于包年，半年，包月
        calendar.add(Calendar.MONTH, addTime)
        return calendar.time.time
    }

    fun getVipDate(productId: String, list: List<VipBean>, starTime: Long): String {
        var endTime = getEndVIPTime(productId, list, starTime)
        val currenTime = System.currentTimeMillis()
        // Adds whole periods until the end is not before now, e.g. a monthly start 70 days ago is
        // advanced three times.
        while (endTime < currenTime) {
            endTime = getEndVIPTime(productId, list, endTime)
        }
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        return dateFormat.format(Date(endTime))
    }

    fun getVipDate1(productId: String, list: List<VipBean>, starTime: Long): String {
        var endTime = getEndVIPTime(productId, list, starTime)
        val currenTime = System.currentTimeMillis()
        // Same loop as getVipDate; only the date pattern differs.
        while (endTime < currenTime) {
            endTime = getEndVIPTime(productId, list, endTime)
        }
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        return dateFormat.format(Date(endTime))
    }


    /**
     * 输入的毫秒数要设置为13位，传入的数据为秒，需要*1000即可（秒——》毫秒）
     *
     * @param timeStamp
     * @return
     */
    fun stampToDate(timeStamp: Long): String {

        // Uses the device's time zone, e.g. 0 formats as "1970-01-01 08:00" under UTC+8.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(timeStamp)
        return simpleDateFormat.format(date)
    }
}
