/*
 * A CoreApiException callback whose empty body drops every error.
 */
package com.obvovan.detail.play

import com.obvovan.base.rpc.CoreApiException

internal object CompleteViewErrorHandler : (CoreApiException) -> Unit {
    override fun invoke(it: CoreApiException) {
    }
}
