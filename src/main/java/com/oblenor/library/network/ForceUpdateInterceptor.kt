package com.oblenor.library.network

import com.google.gson.Gson
import com.syrania.library.network.model.error.ErrorDto

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp [Interceptor] that detects the `FORCE_UPDATE_REQUIRED` API error code
 * in any 400 response body and emits a signal on [updateEvents].
 *
 * [updateEvents] is exposed from the companion object so it can be collected
 * without holding a direct reference to this interceptor.
 *
 * All 400 responses pass through unmodified — the interceptor only observes.
 */
@Singleton
class ForceUpdateInterceptor : Interceptor {

    /**
     * Per instance, so the signal is sent at most once for the life of this interceptor however
     * many 400s arrive.
     */
    private val updateRequested = AtomicBoolean(false)

    companion object {
        /**
         * Emits [Unit] once when a `FORCE_UPDATE_REQUIRED` response is intercepted.
         */
        @Volatile
        var updateEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        private val gson by lazy { Gson() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.code == 400) {
            try {
                // peekBody copies the body without consuming it, so callers can still read it.
                // Long.MAX_VALUE sets no size limit.
                val responseBody = response.peekBody(Long.MAX_VALUE).string()
                val apiError = gson.fromJson(responseBody, ErrorDto::class.java)

                if (apiError?.getCode() == "vpn.FORCE_UPDATE_REQUIRED" &&
                    updateRequested.compareAndSet(false, true)
                ) {
                    // This flow has a one-slot buffer but no replay, so tryEmit reaches only collectors
                    // already subscribed; the flag is set either way.
                    updateEvents.tryEmit(Unit)
                }
            } catch (_: Exception) {
                // If the body cannot be parsed, pass the response through unchanged.
            }
        }

        return response
    }
}
