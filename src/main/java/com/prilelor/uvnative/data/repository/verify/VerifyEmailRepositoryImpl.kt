/*
 * Implements VerifyEmailRepository by passing the request DTO straight to the API's email
 * verification call and returning its result; nothing is caught here, so any exception reaches the
 * caller.
 */
package com.prilelor.uvnative.data.repository.verify

import javax.inject.Inject

import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyEmailRequestDto
import com.prilelor.uvnative.domain.repository.VerifyEmailRepository

class VerifyEmailRepositoryImpl @Inject constructor(
    private val api: NebulaApi
) : VerifyEmailRepository {

    override suspend fun verifyEmail(verifyEmailRequestDto: VerifyEmailRequestDto) = api.postEmailVerification(verifyEmailRequestDto)
}
