/*
 * Adds identifying headers to every outgoing OkHttp request: the saved user token, the app version
 * name and code, the package name, the device uuid, and two flags from AppConfig. All values are
 * read again for each request, so a token newly saved in UserPreferences applies to the next call.
 */
package com.obvovan.base.rpc

import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.global.Globals
import com.obvovan.base.preference.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 放置请求头信息
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // isexamine is "1" exactly when AppConfig.isPlanB is set, through HttpCheckUtils.checkB.
        val request = chain.request()
            .newBuilder()
            .addHeader("token", UserPreferences.mUserToken ?: "")
            .addHeader("appversion", Globals.Package.getVersionName())
            .addHeader("appsourceversion", Globals.Package.getVersionCode().toString())
            .addHeader("appname", ApplicationContext.getContext().packageName)
            .addHeader("deviceuuid", AppConfig.uuid)
            .addHeader("isexamine", if (HttpCheckUtils.checkB(ApplicationContext.getContext())) "1" else "0")
            .addHeader("isdeep", AppConfig.isDeep)

        return chain.proceed(request.build())
    }
}
