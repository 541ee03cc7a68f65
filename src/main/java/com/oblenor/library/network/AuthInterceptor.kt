package com.oblenor.library.network

import com.oblenor.library.network.repository.RefreshTokenRepository
import com.oblenor.library.network.storage.loggedOut
import com.oblenor.library.network.storage.logOutEvents
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper

import io.soltarel.analytics.events.UserSystematicLogout

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An [Authenticator] implementation that intercepts 401 Unauthorized responses from the OkHttp client.
 *
 * When a 401 response is received, this class automatically attempts to refresh the user's access token
 * using the refresh token stored in local preferences. If the token is successfully refreshed, the
 * failed request is retried with the new access token in the Authorization header.
 *
 * @property refreshTokenRepository The repository used to perform the token refresh operation.
 * @property storageService The storage holding the refresh token; reset when the user is logged out.
 */
class AuthInterceptor(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val storageService: NewStorageService,
    private val analyticsHelper: AnalyticsHelper,
) : Authenticator {
    /**
     * Returning null makes OkHttp give up and deliver the 401; returning a request makes it retry
     * with that request.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // reject when loop occurs
        val path = response.request.url.encodedPath
        // Paths containing "auth" are never retried, so a 401 from the refresh call cannot
        // loop. /auth/device-codes is the one exception. Checked before the lock: the refresh
        // call's own 401 arrives on another thread while the refreshing one holds it.
        if(path.contains("auth") && !path.startsWith("/auth/device-codes"))
            return null

        // Serializes concurrent 401 handling, so refreshes and the logout below run one at a time.
        synchronized(this) {
            val refreshToken = storageService.prefs.getString(REFRESH_TOKEN, "").orEmpty()
            // Without a stored refresh token the session cannot be recovered, so local settings
            // are cleared and the 401 is returned.
            if(refreshToken.isEmpty()) {
                storageService.resetSettings()
                return null
            }

            // Authenticator is synchronous, so the OkHttp thread blocks until the refresh
            // finishes.
            return runBlocking {
                // Guest sessions refresh through a separate endpoint.
                val tokenResult = if (refreshTokenRepository.loginManager.isGuessMode())
                    refreshTokenRepository.remoteDataSource.refreshGuestToken()
                else
                    refreshTokenRepository.remoteDataSource.refreshToken()
                    if (tokenResult is Resource.Success) {
                        // Success with null data throws here instead of retrying without a token.
                        val tokenDto = requireNotNull(tokenResult.data)
                        response.request.newBuilder()
                            .header("Authorization", "Bearer ${tokenDto.getAccessToken()}")
                            .build()
                    } else 
                    if (tokenResult is Resource.Error) {
                    // 401 or 403 from the refresh means the session is rejected. Other error codes
                    // give up and deliver the 401 without logging out.
                    if (tokenResult.code == 401 || tokenResult.code == 403) {
                        // The loggedOut flag keeps the analytics event, settings reset and logout
                        // emission to one run however many requests fail.
                        if (!loggedOut) {
                            // Track logout event with AnalyticsHelper
                            analyticsHelper.trackEvent(UserSystematicLogout)
                            analyticsHelper.flush()

                            storageService.resetSettings()
                            
                            // Trigger logout flow only once
                            loggedOut = true
                            
                            // Notify listeners of the logout
                            logOutEvents.tryEmit(Unit)
                        }
                        null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    companion object {
        private const val REFRESH_TOKEN = "refreshToken"
    }
}
