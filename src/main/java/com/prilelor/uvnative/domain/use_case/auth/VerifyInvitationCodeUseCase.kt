/*
 * Exposes an injected VerifyInvitationRepository as a public property and defines no behaviour of
 * its own.
 */
package com.prilelor.uvnative.domain.use_case.auth

import javax.inject.Inject

import com.prilelor.uvnative.domain.repository.VerifyInvitationRepository

class VerifyInvitationCodeUseCase @Inject constructor(
    val repository: VerifyInvitationRepository
)
