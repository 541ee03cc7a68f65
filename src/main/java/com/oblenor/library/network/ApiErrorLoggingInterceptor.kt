/*
 * Watches each OkHttp call and reports failed responses and IO exceptions to CrashLogger. It never
 * alters the response, and it rethrows the exception so callers still see the failure.
 */
package com.oblenor.library.network

import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor that automatically captures non-2xx HTTP responses and IO exceptions
 * routing them to [CrashLogger].
 */
class ApiErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The encoded path excludes host and query, and it labels every report.
        val endpoint = request.url.encodedPath

        try {
            val response = chain.proceed(request)
            // Any code outside 200..299 is reported. For example, 404 becomes VALIDATION_ERROR,
            // 503 becomes API_FAILURE, and a 3xx code falls to NETWORK_ERROR.
            if (!response.isSuccessful) {
                // Forward failed HTTP responses to CrashLogger
                CrashLogger.recordNonFatal(
                    throwable = ApiException("HTTP ${response.code} Failure for endpoint: $endpoint"),
                    eventType = when (response.code) {
                        in 400..499 -> CrashEventType.VALIDATION_ERROR
                        in 500..599 -> CrashEventType.API_FAILURE
                        else -> CrashEventType.NETWORK_ERROR
                    },
                    metadata = mapOf(
                        "http_status_code" to response.code.toString(),
                        "http_method" to request.method
                    ),
                    endpoint = endpoint
                )
            }
            return response
        } catch (e: IOException) {
            CrashLogger.recordNonFatal(
                throwable = e,
                eventType = CrashEventType.NETWORK_ERROR,
                endpoint = endpoint
            )
            // The exception is rethrown after logging, so the chain fails exactly as it would
            // without this interceptor.
            throw e
        }
    }
}
