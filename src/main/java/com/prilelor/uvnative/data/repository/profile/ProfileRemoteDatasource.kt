/*
 * Fetches the current user's profile from the remote API and returns it as a Resource. Every
 * failure except coroutine cancellation becomes a Resource.Error carrying a numeric code plus the
 * message and server code taken from toServerError.
 */
package com.prilelor.uvnative.data.repository.profile

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.profile.UserMeResponseDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ProfileRemoteDatasource @Inject constructor(private val api: NebulaApi) {
    suspend fun getProfileDetail(): Resource<UserMeResponseDto> {
        return try {
            Resource.Success(data = api.getUserMe())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // HTTP failures keep the real status code, for example 401 or 500.
            if (e is HttpException) {
                val serverError = e.toServerError()
                Resource.Error(
                    code = e.code(),
                    message = serverError.message,
                    description = serverError.serverCode
                )
            } else {
                // Other failures get code -1 for IOException and 0 for anything else, so callers
                // can tell I/O failures apart from unexpected errors.
                val serverError = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }
    }
}
