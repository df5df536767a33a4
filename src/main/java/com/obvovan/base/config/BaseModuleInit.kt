package com.obvovan.base.config

import android.app.Application
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.global.Globals
import com.obvovan.base.utils.IModuleInit

/**
 * Base's start-up: the global context, then the request scope and billing client. It must not
 * touch MMKV, which the application initialises after the module hooks.
 */
class BaseModuleInit : IModuleInit {
    override fun onInitAhead(application: Application): Boolean {
        Globals().init(application)
        ApplicationContext.initBillingClientLifecycle(application)
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        return false
    }
}
