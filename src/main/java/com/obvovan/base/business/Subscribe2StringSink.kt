/*
 * Private singleton Function1 over a non-null String; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * No-op: the String argument is accepted and discarded.
 */
private object Subscribe2StringSink : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
