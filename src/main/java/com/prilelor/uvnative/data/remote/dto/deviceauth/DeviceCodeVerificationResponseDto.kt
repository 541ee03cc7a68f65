/*
 * Verification response in which every field is a nullable String, so status, both tokens and
 * state each need a null check before use.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

data class DeviceCodeVerificationResponseDto(
    @SerializedName("status") var status: String? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null,
    @SerializedName("state") var state: String? = null
)
