/*
 * Holds a shared fallback coroutine scope that stays null until initCoroutineScope runs.
 */
package com.obvovan.base.global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * 没有其他更适合的协程作用域时候，使用本作用域
 */
object BaseScope {
    var baseScope: CoroutineScope?=null

    fun initCoroutineScope(){
        // SupervisorJob keeps one failing child from cancelling the others.
        baseScope= CoroutineScope(SupervisorJob())
    }
}
