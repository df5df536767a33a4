/*
 * An OkHttp interceptor writes a trace of each call through the Logger at a level that can be
 * changed at runtime. At NONE the request goes straight through untouched. At BASIC it logs the
 * request line, an end marker, and the status with elapsed milliseconds; HEADERS adds every header
 * line, and BODY also adds both bodies as text.
 */
package com.obvovan.base.net.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and response through the logger: the lines, then the headers (HEADERS), then
 * the bodies (BODY).
 */
class HttpLogInterceptor(private val logger: Logger) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    interface Logger {
        fun log(message: String)
    }

    /**
     * Volatile, so a setLevel from any thread is seen by the next intercept on OkHttp's threads.
     */
    @Volatile
    private var level = Level.NONE

    /**
     * Returns this so the level can be set inline while building the client.
     */
    fun setLevel(level: Level): HttpLogInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        // HEADERS and BODY both include headers; only BODY includes bodies.
        val logHeaders = level == Level.HEADERS || level == Level.BODY
        val logBody = level == Level.BODY

        logger.log("--> ${request.method} ${request.url}")
        if (logHeaders) logHeaders(request.headers)
        val requestBody = request.body
        // writeTo copies the body into a scratch buffer, and the request passed on is unchanged;
        // readUtf8 logs it as text whatever its content type.
        if (logBody && requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logger.log(buffer.readUtf8())
        }
        logger.log("--> END ${request.method}")

        // Timing starts after request logging, so took measures only the rest of the chain and the
        // network.
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Failures are logged and rethrown unchanged, so callers see the original exception.
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger.log("<-- ${response.code} ${response.message} ${response.request.url} (${took}ms)")
        if (logHeaders) logHeaders(response.headers)
        // A limit of Long.MAX_VALUE makes peekBody buffer the entire response body in memory for
        // logging.
        if (logBody) {
            // peekBody leaves the body for the caller to read.
            logger.log(response.peekBody(Long.MAX_VALUE).string())
        }
        logger.log("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.log("${headers.name(i)}: ${headers.value(i)}")
        }
    }
}
