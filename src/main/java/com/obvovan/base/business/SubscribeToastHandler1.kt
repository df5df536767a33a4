/*
 * Private singleton Function1 for CoreApiException; being file-private, only code in this same
 * file can reference it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

/**
 * Every CoreApiException it receives is handed to toast(), nothing more.
 */
private object SubscribeToastHandler1 : Function1<CoreApiException,Unit> {
    override fun invoke(it: CoreApiException) {
        it.toast()
    }
}
