/*
 * Private singleton Function2 of a nullable value and a nullable String, returning Unit.
 */
package com.obvovan.base.business

/**
 * Ignores both arguments; either may be null without effect.
 */
private object Subscribe2AnyStringSink : Function2<Any?,String?,Unit> {
    override fun invoke(o: Any?,s:String?) {
    }
}
