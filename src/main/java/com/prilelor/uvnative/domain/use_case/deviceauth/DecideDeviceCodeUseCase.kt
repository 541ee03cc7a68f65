/*
 * Posts an approve or deny decision for a user code through the repository's api, normalizing the
 * code first with the repository's companion helper. Each caught exception goes through
 * toServerError, whose server code becomes the error description and whose message is kept; only
 * the numeric code depends on the exception type.
 */
package com.prilelor.uvnative.domain.use_case.deviceauth

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeDecisionRequestDto
import com.prilelor.uvnative.data.repository.deviceauth.DeviceAuthRepositoryImpl
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Sends an approve/deny decision for a device code. Success is `Resource.Success(Unit)`.
 *
 * A [CancellationException] is rethrown rather than caught into a `Resource.Error`, so
 * structured cancellation keeps working.
 */
class DecideDeviceCodeUseCase @Inject constructor(
    private val repository: DeviceAuthRepositoryImpl
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun decide(userCode: String, approve: Boolean): Resource<Unit> =
        try {
            // Any response value is ignored; success depends only on this call returning without
            // an exception.
            repository.api.postDeviceCodeDecision(
                DeviceCodeDecisionRequestDto(DeviceAuthRepositoryImpl.normalizeUserCode(userCode), approve)
            )
            Resource.Success(Unit)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            val serverError = error.toServerError()
            // HTTP failures keep their real status, so a 404 response gives code 404.
            if (error is HttpException) {
                Resource.Error(
                    description = serverError.serverCode,
                    code = error.code(),
                    message = serverError.message
                )
            } else {
                // 0 covers exceptions that are neither HTTP nor I/O.
                Resource.Error(
                    description = serverError.serverCode,
                    // -1 marks a connectivity (I/O) failure
                    code = if (error is IOException) -1 else 0,
                    message = serverError.message
                )
            }
        }
}
