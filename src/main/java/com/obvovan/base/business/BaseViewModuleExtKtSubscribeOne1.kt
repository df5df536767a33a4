package com.obvovan.base.business

/**
 * Does nothing with the String, so invoking it has no side effect.
 */
private object BaseViewModuleExtKtSubscribeOne1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
