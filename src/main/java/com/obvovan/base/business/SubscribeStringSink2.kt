/*
 * Private singleton Function1 over a non-null String; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * Empty callback: the String it receives is dropped with no effect.
 */
private object SubscribeStringSink2 : Function1<String,Unit> {
    override fun invoke(it: String) {
    }
}
