/*
 * Request body that sends only the device code, under the key deviceCode.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

data class DeviceCodeVerificationRequestDto(
    @SerializedName("deviceCode") val deviceCode: String
)
