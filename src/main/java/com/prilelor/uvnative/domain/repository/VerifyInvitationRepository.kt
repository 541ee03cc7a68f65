package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.verify_invitation_code.VerifyInvitationCodeRequestDto

interface VerifyInvitationRepository {
    /**
     * Outcome arrives in a Resource carrying no data.
     */
    suspend fun verifyInvitationCode(verifyInvitationCodeRequestDto: VerifyInvitationCodeRequestDto): Resource<Unit>
}
