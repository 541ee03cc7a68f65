/*
 * Gson fills this response from the keys named in each SerializedName, and any key missing from
 * the JSON leaves its field null.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

/**
 * Both durations are whole seconds.
 */
data class DeviceCodeResponseDto(
    @SerializedName("deviceCode") var deviceCode: String? = null,
    @SerializedName("userCode") var userCode: String? = null,
    @SerializedName("verificationUriComplete") var verificationUriComplete: String? = null,
    @SerializedName("expireTimeInSecond") var expireTimeInSecond: Int? = null,
    @SerializedName("pollIntervalInSecond") var pollIntervalInSecond: Int? = null
)
