/*
 * Holds a private handler that calls toast() on each CoreApiException it is given.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

private val ParseStateToastHandler: (CoreApiException) -> Unit = {
    it.toast()
}
