/*
 * Holds a private sink for CoreApiException whose empty body ignores every error passed in.
 */
package com.obvovan.base.business

import com.obvovan.base.rpc.CoreApiException

private val RequestResErrorSink: (CoreApiException) -> Unit = {}
