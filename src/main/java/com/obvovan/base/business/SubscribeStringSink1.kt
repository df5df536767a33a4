/*
 * Private singleton Function1 over a non-null String; only this file can reference it.
 */
package com.obvovan.base.business

/**
 * Empty callback: the String it receives is ignored, and it returns nothing.
 */
private object SubscribeStringSink1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
