/*
 * A process-wide singleton instantiates each listed module class by reflection on first use and
 * caches the resulting list. It then calls the chosen phase hook on every module in array order.
 * initModuleAhead is expected before initModuleLow, as IModuleInit describes, and the Boolean
 * results of the hooks are discarded.
 */
package com.obvovan.base.config

import android.app.Application
import com.obvovan.base.utils.IModuleInit

/**
 * Runs the modules' IModuleInit hooks, found by class name; a module that is not in the build is
 * skipped.
 */
class ModuleLifecycleConfig private constructor() {

    /**
     * Only ClassNotFoundException is absorbed: a class that exists but lacks a no-arg constructor,
     * or is not an IModuleInit, throws out of the first hook call that touches modules.
     */
    private val modules: List<IModuleInit> by lazy {
        initModuleNames.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as IModuleInit
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    fun initModuleAhead(application: Application) {
        modules.forEach { it.onInitAhead(application) }
    }

    fun initModuleLow(application: Application) {
        modules.forEach { it.onInitLow(application) }
    }

    companion object {
        /**
         * Base first, since the others rely on its context and request scope.
         */
        private val initModuleNames = arrayOf(
            "com.obvovan.base.config.BaseModuleInit",
            "com.talrerix.main.MainModuleInit",
            "com.obvovan.detail.config.VideoModuleInit"
        )

        /**
         * by lazy is synchronized by default, so concurrent first calls to getInstance share one
         * instance.
         */
        private val sInstance by lazy { ModuleLifecycleConfig() }

        @JvmStatic
        fun getInstance(): ModuleLifecycleConfig = sInstance
    }
}
