package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.user.UserDto
import com.prilelor.uvnative.data.remote.dto.verify_invitation_code.VerifyInvitationCodeRequestDto

interface VerifyInvitationRepository {
    /**
     * Outcome arrives in a Resource carrying a UserDto.
     */
    suspend fun verifyInvitation(verifyInvitationCodeRequestDto: VerifyInvitationCodeRequestDto): Resource<UserDto>
}
