/*
 * Runs the given suspend block and returns its result unchanged; its exceptions propagate.
 */
package com.obvovan.base.business

private suspend fun requestAnyJobBlock(block: suspend () -> Any?): Any? = block()
