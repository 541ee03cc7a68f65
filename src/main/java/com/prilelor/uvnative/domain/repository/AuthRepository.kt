package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestRequestDto
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestResponseDto
import com.prilelor.uvnative.data.remote.dto.auth.ProviderAuthRequestDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto

interface AuthRepository {
    /**
     * Outcome arrives wrapped in Resource, unlike authGuest below.
     */
    suspend fun authWithProvider(authRequestDto: ProviderAuthRequestDto): Resource<LoginResponseDto>
    /**
     * Returns the bare response, so failures reach callers as exceptions; AuthGuestUseCase catches
     * them.
     */
    suspend fun authGuest(authGuestRequestDto: AuthGuestRequestDto): AuthGuestResponseDto
}
