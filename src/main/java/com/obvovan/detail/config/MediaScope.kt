/*
 * Shares one lazily built coroutine scope; with no dispatcher given, launches default to
 * Dispatchers.Default.
 */
package com.obvovan.detail.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object MediaScope {

    /**
     * 应用级协程作用域，子任务失败互不影响
     */
    val applicationScope by lazy {
        CoroutineScope(SupervisorJob())
    }
}
