/*
 * Debug logging under two fixed tags, router and test.
 */
package com.obvovan.base.utils

import android.util.Log

object MyLogUtils {

    @JvmStatic
    fun router(msg: String) {
        Log.d("router", msg)
    }

    @JvmStatic
    fun test(msg: String) {
        Log.d("test", msg)
    }
}
