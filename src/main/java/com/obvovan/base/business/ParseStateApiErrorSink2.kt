/*
 * Defines a private no-op callback that takes a CoreApiException and does nothing with it.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

private val ParseStateApiErrorSink2: (CoreApiException) -> Unit = {}
