/*
 * Both hooks return a Boolean that ModuleLifecycleConfig currently discards.
 */
package com.obvovan.base.utils

import android.app.Application

/**
 * A module's start-up hooks, run by ModuleLifecycleConfig: every onInitAhead, then every
 * onInitLow.
 */
interface IModuleInit {
    fun onInitAhead(application: Application): Boolean

    fun onInitLow(application: Application): Boolean
}
