/*
 * Retrofit declaration of two suspending POST calls that send a refresh token in the JSON body
 * plus an Authorization header and return a new access token.
 */
package com.syrania.library.network.api

import com.syrania.library.network.model.RefreshTokenRequestDto
import com.syrania.library.network.model.RefreshTokenResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthServiceAPI  {
    @POST("auth/sessions/renewals/guests")
    suspend fun refreshGuestSession(
        @Body request: RefreshTokenRequestDto,
        @Header("Authorization") token: String
    ): RefreshTokenResponseDto

    /**
     * The leading slash resolves against the host root, not against any path in the base URL.
     */
    @POST("/auth/sessions/renewals")
    suspend fun refreshSession(
        @Body request: RefreshTokenRequestDto,
        @Header("Authorization") token: String
    ): RefreshTokenResponseDto

}
