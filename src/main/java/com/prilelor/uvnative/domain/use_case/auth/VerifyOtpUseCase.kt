/*
 * Checks an emailed one-time code by sending the email and code to the repository. It returns a
 * Resource, and every failure except cancellation comes back as an Error instead of being thrown.
 * On success it stores the email and the returned login data, sets the login state to true and
 * fires a login event, all before returning. Unlike the Google sign-in it returns the full Error,
 * with its code and description, and does not sync push subscriptions.
 */
package com.prilelor.uvnative.domain.use_case.auth

import javax.inject.Inject

import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.datasource.auth.AuthLocalDataSource
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyEmailRequestDto
import com.prilelor.uvnative.domain.repository.VerifyEmailRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class VerifyOtpUseCase @Inject constructor(
    private val repository: VerifyEmailRepository,
    private val authLocalDataSource: AuthLocalDataSource,
    private val storageService: NewStorageService,
    private val loginManager: LoginManager
) {
    suspend fun verifyOtp(email: String, otp: String): Resource<LoginResponseDto> {
        val resource: Resource<LoginResponseDto> = try {
            // The code entered by the user travels in the token field of the request body.
            val response = repository.verifyEmail(VerifyEmailRequestDto(email = email, token = otp))
            Resource.Success(response)
        } catch (e: CancellationException) {
            // Let coroutine cancellation propagate — never emit Error for cancelled coroutines
            throw e
        } catch (e: Exception) {
            // For example, an HTTP 400 keeps code 400, a network IOException gives -1, and any
            // other exception gives 0.
            if (e is HttpException) {
                // HttpException is not an IOException — must handle separately
                val error = e.toServerError()
                Resource.Error(code = e.code(), message = error.message, description = error.serverCode)
            } else {
                val error = e.toServerError()
                if (e is IOException) {
                    Resource.Error(code = -1, message = error.message, description = error.serverCode)
                } else {
                    Resource.Error(code = 0, message = error.message, description = error.serverCode)
                }
            }
        }
        if (resource is Resource.Success) {
            // This check sits outside the try, so null data in a Success throws to the caller
            // instead of becoming an Error.
            val response = requireNotNull(resource.data)
            // Email and session are both stored before loginState and loginEvents change.
            storageService.putPrefString("email", email)
            authLocalDataSource.saveAuthData(response, false)
            loginManager.loginState.value = true
            loginManager.loginEvents.tryEmit(Unit)
        }
        // The same resource is returned either way, so callers see the error code and description
        // unchanged.
        return resource
    }
}
