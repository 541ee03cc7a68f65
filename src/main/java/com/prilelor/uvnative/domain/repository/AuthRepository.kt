package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestRequestDto
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestResponseDto
import com.prilelor.uvnative.data.remote.dto.auth.ProviderAuthRequestDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto

interface AuthRepository {
    /**
     * Returns the bare response, so failures reach callers as exceptions; AuthWithGoogleUseCase
     * catches them.
     */
    suspend fun authWithProvider(authRequestDto: ProviderAuthRequestDto): LoginResponseDto
    /**
     * Returns the bare response, so failures reach callers as exceptions; AuthGuestUseCase catches
     * them.
     */
    suspend fun authGuest(authGuestRequestDto: AuthGuestRequestDto): AuthGuestResponseDto
}
