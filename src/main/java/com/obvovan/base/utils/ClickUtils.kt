/*
 * A base View.OnClickListener that drops clicks arriving too soon; subclasses implement
 * onDebouncingClick, and each listener instance keeps its own timer.
 */
package com.obvovan.base.utils

import android.os.SystemClock
import android.view.View

object ClickUtils {

    /**
     * Passes on a click only when duration ms have gone by since the last one it passed on.
     */
    abstract class OnDebouncingClickListener(private val duration: Long = 1000L) : View.OnClickListener {
        /**
         * Starting at -duration lets the first click pass, because elapsedRealtime is never
         * negative.
         */
        private var lastClickTime = -duration

        abstract fun onDebouncingClick(v: View?)

        override fun onClick(v: View?) {
            val now = SystemClock.elapsedRealtime()
            // With 1000 ms, clicks at 5000, 5600 and 6000 pass at 5000 and 6000; a dropped click
            // does not reset the window.
            if (now - lastClickTime >= duration) {
                lastClickTime = now
                onDebouncingClick(v)
            }
        }
    }
}
