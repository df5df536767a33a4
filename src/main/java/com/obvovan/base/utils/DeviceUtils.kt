/*
 * Returns ANDROID_ID from secure settings, or "" when the setting is null.
 */
package com.obvovan.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtils {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidID(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
