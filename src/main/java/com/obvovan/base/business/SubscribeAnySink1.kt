/*
 * Private singleton Function1 over a nullable value; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * Empty callback: accepts any value, including null, and ignores it.
 */
private object SubscribeAnySink1 : Function1<Any?,Unit> {
    override fun invoke(o: Any?) {
    }
}
