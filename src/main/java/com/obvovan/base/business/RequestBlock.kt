/*
 * Suspends on the given block and returns whatever it returns, including null, unchanged.
 */
package com.obvovan.base.business

private suspend fun requestBlock(block: suspend () -> Any?): Any? = block()
