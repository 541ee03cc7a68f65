/*
 * Fulfils the register repository contract by passing each registration request straight to the
 * remote API's OTP endpoint.
 */
package com.prilelor.uvnative.data.repository.register

import javax.inject.Inject

import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.register.RegisterRequestDto
import com.prilelor.uvnative.domain.repository.RegisterRepository

class RegisterRepositoryImpl @Inject constructor(val api: NebulaApi) : RegisterRepository {
    /**
     * Returns postOtp's result as is, with no mapping or error handling here.
     */
    override suspend fun register(registerRequestDto: RegisterRequestDto, type: String) =
        api.postOtp(registerRequestDto, type)
}
