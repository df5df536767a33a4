package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

/**
 * Errors reaching this handler are only passed to toast().
 */
private object BaseViewModuleExtKtSubscribeOne2 : Function1<CoreApiException, Unit> {
    override fun invoke(it: CoreApiException) {
        it.toast()
    }
}
