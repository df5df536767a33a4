/*
 * Fires a callback after a run of quick taps on one view.
 */
package com.obvovan.base.utils

import android.view.View

object MultiClickUtils {

    fun setOnMultiClickListener(
        view: View,
        requiredClickCount: Int = 3,
        resetTime: Long = 1000L,
        callback: () -> Unit
    ) {
        var lastClickTime = 0L
        var count = 0

        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Each click within resetTime of the previous one extends the run; with the defaults,
            // three taps under 1000 ms apart fire once and then restart the count.
            if (currentTime - lastClickTime > resetTime) {
                count = 0 // 超过重置时间，重置计数
            }

            lastClickTime = currentTime
            count++

            if (count == requiredClickCount) {
                callback.invoke()
                count = 0 // 触发后重置
            }
        }
    }
}
