/*
 * Renews a regular or guest session through the auth API and wraps the outcome in a Resource. Each
 * method reads the stored token from preferences and sends it both in the request body and as a
 * bearer header. Each maps failures to Resource.Error codes and, on success, writes the returned
 * access token to storage under "accessToken".
 */
package com.oblenor.library.network.datasource

import javax.inject.Inject
import com.syrania.library.network.api.AuthServiceAPI
import com.syrania.library.network.model.RefreshTokenRequestDto
import com.syrania.library.network.model.RefreshTokenResponseDto
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class TokenRemoteDatasource @Inject constructor(private val api: AuthServiceAPI, private val storage: NewStorageService ) {

    /**
     * Returns Error when the call fails. Its code is the HTTP status for an HttpException, -1 for
     * an IOException and 0 for anything else. Storage is written only after a Success.
     */
    suspend fun refreshToken(): Resource<RefreshTokenResponseDto> {
        val resource: Resource<RefreshTokenResponseDto> = try {
            val accessToken = storage.prefs.getString("refreshToken", "") ?: ""
            val refreshToken = storage.prefs.getString("refreshToken", "") ?: ""
            val request = RefreshTokenRequestDto(refreshToken = refreshToken)
            Resource.Success(api.refreshSession(request, "Bearer $accessToken"))
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of being reported as an Error.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                // For example, a 401 reply becomes Error(code = 401) with the server's parsed
                // message.
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                // -1 marks a network failure, 0 any other failure
                Resource.Error(code = if (e is IOException) -1 else 0, message = serverError.message, description = serverError.serverCode)
            }
        }
        if (resource is Resource.Success)
            // requireNotNull throws if Success carries null data, and this line sits outside the
            // try, so that exception reaches the caller.
            storage.putPrefString("accessToken", requireNotNull(resource.data).getAccessToken())
        return resource
    }

    /**
     * Same flow as refreshToken but calls refreshGuestSession, overwriting the same "accessToken"
     * key.
     */
    suspend fun refreshGuestToken(): Resource<RefreshTokenResponseDto> {
        val resource: Resource<RefreshTokenResponseDto> = try {
            val accessToken = storage.prefs.getString("refreshToken", "") ?: ""
            val refreshToken = storage.prefs.getString("refreshToken", "") ?: ""
            val request = RefreshTokenRequestDto(refreshToken = refreshToken)
            Resource.Success(api.refreshGuestSession(request, "Bearer $accessToken"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                // -1 marks a network failure, 0 any other failure
                Resource.Error(code = if (e is IOException) -1 else 0, message = serverError.message, description = serverError.serverCode)
            }
        }
        if (resource is Resource.Success)
            storage.putPrefString("accessToken", requireNotNull(resource.data).getAccessToken())
        return resource
    }
}
