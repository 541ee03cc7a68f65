/*
 * Gson request body; invitationCode is sent under the JSON key inviteCode.
 */
package com.prilelor.uvnative.data.remote.dto.verify_invitation_code

import com.google.gson.annotations.SerializedName

data class VerifyInvitationCodeRequestDto(
    @SerializedName("inviteCode")
    val invitationCode: String
)
