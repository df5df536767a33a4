/*
 * All of the base module's start-up work happens in the ahead phase, and the low phase does
 * nothing. Globals is set up first, then the route groups are registered by reflection, then
 * ARouter is initialised, and the billing client lifecycle comes last. loadRoutes has to run
 * before ARouter.init so that the groups already exist when init searches them.
 */
package com.obvovan.base.config

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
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
        loadRoutes()
        ARouter.init(application)
        ApplicationContext.initBillingClientLifecycle(application)
        // Both hooks return false, and ModuleLifecycleConfig ignores the value.
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        return false
    }

    /**
     * ARouter looks for the generated route classes by scanning the APK's dex files, which a JVM
     * host has none of: the groups are loaded through their roots by name, before init looks up its
     * interceptor service among them.
     */
    private fun loadRoutes() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        for (module in arrayOf("app", "arouterapi")) {
            // The escaped dollars make class names of the form ARouter$$Root$$app; if a root class
            // is absent, ClassNotFoundException propagates out of onInitAhead.
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            (root.getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
        }
        // Each root fills groups with group-name to group-class entries, and each group is
        // instantiated once and handed to LogisticsCenter; groups is a HashMap, so the order in
        // which groups are added is not defined.
        groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getDeclaredConstructor().newInstance()) }
    }
}
