/*
 * Private singleton Function1 over a nullable value; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * Ignores its argument, null included, so calling it has no effect.
 */
private object SubscribeAnySink2 : Function1<Any?,Unit> {
    override fun invoke(o: Any?) {
    }
}
