/*
 * Reads this app's versionName from PackageManager, or "" when null; Utils.init must have run.
 */
package com.obvovan.base.utils

object AppUtils {

    @JvmStatic
    fun getAppVersionName(): String {
        val app = Utils.getApp()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
