/*
 * Request body carrying a user code and a flag saying whether it was accepted.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

data class DeviceCodeDecisionRequestDto(
    @SerializedName("userCode") val userCode: String,
    @SerializedName("accepted") val accepted: Boolean
)
