/*
 * Private singleton Function1 for CoreApiException; being file-private, only code in this file can
 * reference it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

/**
 * Errors reaching this handler are only passed to toast().
 */
private object Subscribe1ToastHandler : Function1<CoreApiException, Unit> {
    override fun invoke(it: CoreApiException) {
        it.toast()
    }
}
