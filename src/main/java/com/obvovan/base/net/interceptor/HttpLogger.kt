/*
 * Sends each line to android.util.Log at debug priority under the fixed tag HttpLog.
 */
package com.obvovan.base.net.interceptor

import android.util.Log

/**
 * Writes HttpLogInterceptor's lines to the log, one entry per line.
 */
class HttpLogger : HttpLogInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLog", message)
    }
}
