/*
 * Registers a push token with its client id on the backend and reports the outcome as a Resource.
 * HTTP failures keep their status code, and other failures get a sentinel code, so callers can
 * tell them apart without catching exceptions.
 */
package com.prilelor.uvnative.data.datasource.action

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.notification.SyncPushTokenRequestDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class NotificationRemoteDataSource @Inject constructor(
    private val service: NebulaApi
) {
    suspend fun syncPushSubscription(
        token: String,
        clientId: String,
    ): Resource<Unit> = try {
        // The token and client id are sent together in one request, and success carries no
        // payload.
        service.postPushTokens(
            SyncPushTokenRequestDto(
                clientId = clientId,
                token = token,
            ),
        )
        // Only reached when postPushTokens returns without throwing.
        Resource.Success(Unit)
    } catch (cancellationException: CancellationException) {
        // Cancellation must propagate, or a cancelled scope would get an Error result instead of
        // stopping.
        throw cancellationException
    } catch (exception: Exception) {
        when (exception) {
            is HttpException -> {
                // For an HTTP failure, code is the response status, for example 401, while message
                // and description come from toServerError.
                val serverError = exception.toServerError()
                Resource.Error(
                    message = serverError.message,
                    code = exception.code(),
                    description = serverError.serverCode,
                )
            }

            else -> {
                val serverError = exception.toServerError()
                // For example, an IOException gives code -1 and an IllegalStateException gives 0,
                // so -1 marks transport failures.
                Resource.Error(
                    message = serverError.message,
                    code = if (exception is IOException) -1 else 0,
                    description = serverError.serverCode,
                )
            }
        }
    }
}
