/*
 * An OkHttp interceptor retries a request exactly once when the first answer is HTTP 403 and the
 * URL host ends with host.
 */
package com.obvovan.base.rpc

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request to the given domain (or a subdomain of it) once more when it is answered 403.
 */
class RetryOn403Interceptor(private val host: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A plain suffix test: with host "a.com", both "a.com" and "x.a.com" match.
        if (response.code == 403 && request.url.host.endsWith(host)) {
            // The first response is closed before retrying so its connection is released; the
            // second response is returned whatever its code, so there is never more than one
            // retry.
            response.close()
            return chain.proceed(request)
        }
        return response
    }
}
