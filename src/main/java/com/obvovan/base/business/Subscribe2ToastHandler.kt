/*
 * Private singleton Function1 for CoreApiException; being file-private, only code in this same
 * file can reference it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

/**
 * Each CoreApiException here goes to toast() and is otherwise dropped.
 */
private object Subscribe2ToastHandler : Function1<CoreApiException, Unit> {
    override fun invoke(it: CoreApiException) {
        it.toast()
    }
}
