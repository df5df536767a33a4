/*
 * Asks ConnectivityManager for the active network; no manager or no active network gives false.
 */
package com.obvovan.base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {

    /**
     * A null context counts as not connected.
     */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
