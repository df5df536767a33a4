/*
 * Private singleton Function2 of a nullable value and a Boolean, returning Unit.
 */
package com.obvovan.base.business

/**
 * Both the value and the Boolean flag are ignored here.
 */
private object Subscribe1AnyBooleanSink : Function2<Any?,Boolean,Unit> {
    override fun invoke(o: Any?,b:Boolean) {
    }
}
