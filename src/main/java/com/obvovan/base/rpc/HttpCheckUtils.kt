/*
 * Device and network checks: a VPN test on the active network's capabilities, a flag read from
 * AppConfig, and an emulator test on build properties.
 */
package com.obvovan.base.rpc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.obvovan.base.config.AppConfig

object HttpCheckUtils {
    /**
     * 当前网络是否走VPN
     */
    private fun checkVpn(application: Context): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities come back null, and the method returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only a VPN transport counts, so plain Wi-Fi or cellular gives false.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun vpnStatus(application: Context): Boolean {
        return false
    }

    /**
     * @return 是否为B方案
     */
    fun checkB(application: Context): Boolean {
        // Mirrors AppConfig.isPlanB, which HeaderInterceptor sends as the isexamine header.
        return AppConfig.isPlanB
    }

    /**
     * 根据系统属性判断是否为模拟器
     */
    private val isEmulatorBySystemProperty: Boolean
        get() = Build.BRAND.startsWith("generic") || Build.MANUFACTURER.equals(
            "unknown",
            ignoreCase = true
        ) || Build.MODEL.contains("sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "vbox86" || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || System.getProperty(
            "ro.kernel.qemu"
        ) == "1" || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "vbox86" || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk"
}
