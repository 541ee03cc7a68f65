package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.user.UserDto
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyEmailRequestDto

interface VerifyEmailRepository {
    /**
     * Outcome arrives in a Resource carrying a UserDto.
     */
    suspend fun verifyEmail(verifyEmailRequestDto: VerifyEmailRequestDto): Resource<UserDto>
}
