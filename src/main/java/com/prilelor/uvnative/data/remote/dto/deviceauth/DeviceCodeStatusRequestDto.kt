/*
 * Request body that sends only the user code, to ask for its status.
 */
package com.prilelor.uvnative.data.remote.dto.deviceauth

import com.google.gson.annotations.SerializedName

data class DeviceCodeStatusRequestDto(
    @SerializedName("userCode") val userCode: String
)
