package com.prilelor.uvnative.data.repository.auth

import javax.inject.Inject
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestRequestDto
import com.prilelor.uvnative.data.remote.dto.auth.ProviderAuthRequestDto
import com.prilelor.uvnative.domain.repository.AuthRepository

/**
 * Each call forwards to one NebulaApi request; failures are not caught here and reach the use
 * cases.
 */
class AuthRepositoryImpl @Inject constructor(
    private val api: NebulaApi
) : AuthRepository {

    override suspend fun authWithProvider(authRequestDto: ProviderAuthRequestDto) =
        api.postGoogleAuthToken(authRequestDto)

    override suspend fun authGuest(authGuestRequestDto: AuthGuestRequestDto) =
        api.postGuestAuth(authGuestRequestDto)
}
