/*
 * Sends a device identifier to the backend through NebulaApi and turns the result into a Resource,
 * so callers get Success or Error rather than an exception. Cancellation is rethrown instead of
 * wrapped.
 */
package com.prilelor.uvnative.data.datasource.action

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.device.SingularSdidRequestDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class DeviceRemoteDataSource @Inject constructor(
    private val service: NebulaApi
) {
    /**
     * Success carries Unit because the response of postSingularSdid is never read.
     */
    suspend fun setSingularSdid(sdid: String): Resource<Unit> = try {
        service.postSingularSdid(SingularSdidRequestDto(sdid = sdid))
        Resource.Success(Unit)
    } catch (cancellationException: CancellationException) {
        // Rethrown so a cancelled coroutine still stops; the generic catch below would otherwise
        // turn cancellation into an Error.
        throw cancellationException
    } catch (exception: Exception) {
        when (exception) {
            is HttpException -> {
                val serverError = exception.toServerError()
                Resource.Error(
                    message = serverError.message,
                    code = exception.code(),
                    description = serverError.serverCode
                )
            }

            else -> {
                // With no HTTP status to report, code is -1 for an IOException and 0 for any other
                // exception.
                val serverError = exception.toServerError()
                Resource.Error(
                    message = serverError.message,
                    code = if (exception is IOException) -1 else 0,
                    description = serverError.serverCode
                )
            }
        }
    }
}
