package com.prilelor.uvnative.domain.use_case.auth

import com.prilelor.uvnative.domain.repository.VerifyInvitationRepository

/**
 * Its only dependency is the VerifyInvitationRepository passed in.
 */
class VerifyInvitationCodeUseCase(
    val repository: VerifyInvitationRepository
)
