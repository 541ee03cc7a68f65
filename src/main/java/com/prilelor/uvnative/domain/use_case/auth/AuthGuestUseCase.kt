/*
 * Logs in as a guest in three stages. First it calls authGuest with the device's Android ID and a
 * Base64-encoded key, turning any failure into Resource.Error. Then it decrypts a successful
 * response into a LoginResponseDto using a second key. On success it stores a non-premium profile
 * and the auth data before returning that same Resource.
 */
package com.prilelor.uvnative.domain.use_case.auth

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import android.content.Context
import android.provider.Settings
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.datasource.auth.AuthLocalDataSource
import com.prilelor.uvnative.data.entity.profile.UserMe
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestRequestDto
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestResponseDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.domain.repository.AuthRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import retrofit2.HttpException
import unnamed.ConfigEncryptionManager

/**
 * Hilt injects the repositories and the application Context, whose content resolver supplies the
 * Android ID.
 */
class AuthGuestUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val authLocalDataSource: AuthLocalDataSource,
    newStorageService: NewStorageService,
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val context: Context
) {
    /**
     * The opt-in is required because kotlin.io.encoding.Base64 is marked experimental.
     */
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun loginAsGuest(): Resource<LoginResponseDto> {
        // Only the request and its inputs sit inside this try; exceptions from the decryption and
        // storage below reach the caller.
        val response: Resource<AuthGuestResponseDto> = try {
            //  Get Device ID
            val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            // The Base64 text of lazyThird travels as the request's key field.
            val encodedTargetInstance = Base64.Default.encode(ConfigEncryptionManager.lazyThird.value)

            Resource.Success(
                authRepository.authGuest(
                    AuthGuestRequestDto(
                        key = encodedTargetInstance,
                        guestId = deviceId
                    )
                )
            )
        } catch (e: CancellationException) {
            // This is the same type coroutines use for cancellation, so rethrowing it keeps a
            // cancelled login from being reported as a failed one.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            // HTTP failures keep their status code, so a 401 response becomes Resource.Error with
            // code 401 and the server's message.
            if (e is HttpException) {
                Resource.Error(
                    code = e.code(),
                    message = serverError.message,
                    description = serverError.serverCode
                )
            } else {
                // Other failures get code -1 for an IOException, such as a dropped connection, and
                // 0 for anything else, which lets callers tell network trouble apart.
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }

        // The try above never yields Loading, but the when must cover that case because it is used
        // as an expression.
        val result: Resource<LoginResponseDto> = when (response) {
            is Resource.Success -> {
                // data was set from authGuest's non-null return value, so the !! holds here.
                val encryptedResp = response.data!!
                // Decryption uses lazySecond while the request carried lazyThird, so each step has
                // its own key.
                val key = ConfigEncryptionManager.lazySecond.value
                Resource.Success(ConfigEncryptionManager.decryptGuestResponse(encryptedResp, key))
            }
            is Resource.Error -> {
                // The error is rebuilt because the type parameter changes, and a null message
                // becomes an empty string.
                Resource.Error(
                    code = response.code,
                    message = response.message ?: "",
                    description = response.description
                )
            }
            is Resource.Loading -> { Resource.Loading() }
        }

        // Stored data changes only on success; errors are returned without writing anything.
        when (result) {
            is Resource.Success -> {
                val authResponse = requireNotNull(result.data)
                // The profile is saved before the tokens and marks the guest as not premium.
                profileRepository.saveProfile(
                    UserMe(
                        isPremium = false
                    )
                )
                authLocalDataSource.saveAuthData(authResponse, true)
            }
            else -> { }
        }

        // Callers receive the same decrypted result that was just persisted.
        return result
    }
}
