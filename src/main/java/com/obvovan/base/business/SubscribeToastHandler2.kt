/*
 * Private singleton Function1 for CoreApiException; being file-private, only code in this same
 * file can reference it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

/**
 * The only action taken on a CoreApiException is calling its toast().
 */
private object SubscribeToastHandler2 : Function1<CoreApiException,Unit> {
    override fun invoke(it: CoreApiException) {
        it.toast()
    }
}
