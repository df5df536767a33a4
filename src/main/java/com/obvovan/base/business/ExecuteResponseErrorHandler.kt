/*
 * Holds a private no-op handler that takes a CoreApiException and ignores it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

private val ExecuteResponseErrorHandler: (CoreApiException) -> Unit = {}
