/*
 * Status response holding a device name and an expiry in seconds, each left null when its key is
 * absent.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

data class DeviceCodeStatusResponseDto(
    @SerializedName("deviceName") var deviceName: String? = null,
    @SerializedName("expireTimeInSecond") var expireTimeInSecond: Int? = null
)
