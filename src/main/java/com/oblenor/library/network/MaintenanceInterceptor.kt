package com.oblenor.library.network

import com.google.gson.Gson
import com.syrania.library.network.model.error.ErrorDto

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that monitors network responses and manages a global maintenance state.
 *
 * This class listens to API responses via OkHttp. If an unsuccessful response carries the
 * `maintenance.MAINTENANCE` error code, it sets the [maintenance] StateFlow to true so the
 * UI can react.
 */
@Singleton
class MaintenanceInterceptor : Interceptor {

    companion object {
        /**
         * Shared by every instance through the companion. Only MaintenanceViewModel sets it back
         * to false.
         */
        internal val maintenanceState = MutableStateFlow(false)

        private val gson by lazy { Gson() }

        /** A reactive stream indicating whether the application is currently in maintenance mode. */
        val maintenance: StateFlow<Boolean> = maintenanceState
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            try {
                // peekBody leaves the body unread for the caller.
                val responseBody = response.peekBody(Long.MAX_VALUE).string()
                // An unparseable body falls back to an empty ErrorDto, so the code check below
                // simply fails to match.
                val apiError = try {
                    gson.fromJson(responseBody, ErrorDto::class.java)
                } catch (_: Exception) {
                    ErrorDto()
                }

                if (apiError.getCode() == "maintenance.MAINTENANCE") {
                    maintenanceState.value = true
                }
            } catch (_: Exception) {
            }
        }
        return response
    }
}
