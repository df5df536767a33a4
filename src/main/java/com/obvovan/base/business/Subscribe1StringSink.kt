/*
 * Private singleton Function1 over a non-null String; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * Does nothing with the String, so invoking it has no side effect.
 */
private object Subscribe1StringSink : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
