/*
 * Signs in with a provider token as a cold flow, so nothing runs until it is collected and each
 * collection repeats the request. It emits Loading, then calls the repository and turns any
 * failure other than cancellation into an Error whose code tells an HTTP failure from an I/O
 * failure or anything else. On success it saves the session, stores the email, syncs the push
 * subscription, sets the login state and fires a login event, and only then emits Success. On
 * failure the collector receives an Error that keeps just the message.
 */
package com.prilelor.uvnative.domain.use_case.auth

import javax.inject.Inject

import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.datasource.auth.AuthLocalDataSource
import com.prilelor.uvnative.data.remote.dto.auth.ProviderAuthRequestDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import com.prilelor.uvnative.data.repository.action.NotificationRepository
import com.prilelor.uvnative.domain.repository.AuthRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class AuthWithGoogleUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val authLocalDataSource: AuthLocalDataSource,
    private val notificationRepository: NotificationRepository,
    private val loginManager: LoginManager,
    private val storageService: NewStorageService,
) {
    /**
     * Only the token goes into the request; the email is never sent and is stored locally only
     * after a successful response.
     */
    fun authenticate(token: String, email:String): Flow<Resource<LoginResponseDto>> = flow {
        emit(Resource.Loading())
        val result: Resource<LoginResponseDto> = try {
            Resource.Success(authRepository.authWithProvider(ProviderAuthRequestDto(token)))
        } catch (e: CancellationException) {
            // Let coroutine cancellation propagate — never emit Error for cancelled coroutines
            throw e
        } catch (e: Exception) {
            // The code records where the failure came from: for example, an HTTP 401 keeps 401, a
            // socket timeout (an IOException) becomes -1, and any other exception becomes 0.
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
        if (result is Resource.Success) {
            // requireNotNull runs outside the try, so a Success with null data throws to the
            // collector instead of becoming an Error.
            val response = requireNotNull(result.data)
            // The session is saved before loginState turns true and the event fires.
            authLocalDataSource.saveAuthData(response, false)
            storageService.putPrefString("email", email)
            notificationRepository.syncPushSubscription()
            loginManager.loginState.value = true
            loginManager.loginEvents.tryEmit(Unit)
            emit(Resource.Success(response))
        }
        // A null message becomes an empty string, and the code and description built above are
        // dropped.
        if (result is Resource.Error) {
            // Only the message is passed on to the collector
            emit(Resource.Error(message = result.message ?: ""))
        }
    }
}
