package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.remote.dto.auth.OtpResponseDto
import com.prilelor.uvnative.data.remote.dto.register.RegisterRequestDto

interface RegisterRepository {
    /**
     * Takes the OTP type alongside the request DTO; failures are thrown, not wrapped.
     */
    suspend fun register(registerRequestDto: RegisterRequestDto, type: String): OtpResponseDto
}
