/*
 * Module startup hook: the early phase logs and starts the AppLovin SDK with the application. The
 * late phase only logs. Both phases return false.
 */
package com.dorvotia.main

import android.app.Application

import com.obvovan.framework.IModuleInit
import com.fs.libapplovin.ApplovinUtils

import me.goldze.mvvmhabit.utils.KLog

class MainModuleInit : IModuleInit {
    override fun onInitAhead(application: Application): Boolean {
        KLog.e("主业务模块初始化 -- allll")
        ApplovinUtils.initApplovinSDK(application)
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        KLog.e("主业务模块初始化 -- allll")
        return false
    }
}
