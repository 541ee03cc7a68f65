package com.prilelor.uvnative.domain.use_case.deviceauth

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodeLookup
import com.prilelor.uvnative.data.repository.deviceauth.DeviceAuthRepositoryImpl
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Looks up a device code. Failure maps to `Resource.Error` carrying the HTTP code (-1 on I/O)
 * and the server message.
 */
class LookupDeviceCodeUseCase @Inject constructor(
    private val repository: DeviceAuthRepositoryImpl
) {
    /**
     * Catching Exception is deliberate: HTTP, I/O and any other failure all become Resource.Error.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun lookup(userCode: String): Resource<DeviceCodeLookup> =
        try {
            Resource.Success(repository.lookupUserCode(userCode))
        } catch (cancellation: CancellationException) {
            // Coroutine cancellation must propagate for structured concurrency — converting
            // it to a Resource.Error would swallow the cancel signal and break teardown.
            throw cancellation
        } catch (error: Exception) {
            // Server error details are extracted for every failure, so both branches take
            // description and message from them.
            val serverError = error.toServerError()
            if (error is HttpException) {
                Resource.Error(
                    description = serverError.serverCode,
                    code = error.code(),
                    message = serverError.message
                )
            } else {
                // A failure that is neither HTTP nor I/O gets code 0.
                Resource.Error(
                    description = serverError.serverCode,
                    code = if (error is IOException) -1 else 0,
                    message = serverError.message
                )
            }
        }
}
