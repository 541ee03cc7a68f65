/*
 * Sends a logout request carrying the refresh token to the remote API and turns the outcome into a
 * Resource. The result is either Success with Unit, or an Error with the HTTP status and the
 * parsed server message and code.
 */
package com.prilelor.uvnative.data.repository.logout

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.logout.LogoutRequestDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class LogoutRemoteDatasource @Inject constructor(
    private val api: NebulaApi,
) {
    suspend fun logout(refreshToken: String): Resource<Unit> =
        try {
            api.postLogout(LogoutRequestDto(refreshToken))
            Resource.Success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, rather than being turned into
            // an Error result.
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                val serverError = e.toServerError()
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                // Failures that are not HTTP errors get code -1 for an IOException, such as a
                // dropped connection, and 0 for anything else.
                val serverError = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode,
                )
            }
        }
}
