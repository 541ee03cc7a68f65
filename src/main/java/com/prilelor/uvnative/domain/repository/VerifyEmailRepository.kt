package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyEmailRequestDto

interface VerifyEmailRepository {
    /**
     * Returns the session tokens; failures are thrown, not wrapped.
     */
    suspend fun verifyEmail(verifyEmailRequestDto: VerifyEmailRequestDto): LoginResponseDto
}
