/*
 * Emits Loading to the caller's collector, then fails before any request is made. It records that
 * exception with CrashLogger as a network error and emits Resource.Error carrying its message.
 */
package com.prilelor.uvnative.domain.use_case.auth

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.remote.dto.auth.AuthResponseDto
import com.prilelor.uvnative.data.remote.dto.auth.AuthStateEnum
import kotlinx.coroutines.flow.FlowCollector

class AuthUseCase {
    /**
     * Emissions go straight to the collector the caller passes in, in the order Loading then
     * Error.
     */
    suspend operator fun invoke(response: FlowCollector<Resource<AuthStateEnum>>) {
        try {
            response.emit(Resource.Loading())
            // No request is made here, so this always ends in the error branch.
            val authResponse: AuthResponseDto = throw NullPointerException()
            response.emit(Resource.Success(authResponse.getAuthState()))
        } catch(e: Exception) {
            CrashLogger.recordNonFatal(
                throwable = e,
                eventType = CrashEventType.NETWORK_ERROR
            )
            // Only a message is set, derived through toServerError; no code or description is
            // passed.
            response.emit(Resource.Error(message = e.toServerError().message))
        }
    }
}
