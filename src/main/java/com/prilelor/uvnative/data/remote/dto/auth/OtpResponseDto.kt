/*
 * Gson response carrying an OTP lifetime as a whole number of seconds.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class OtpResponseDto(
    @SerializedName("expireTimeInSecond") val expireTimeInSecond: Int
)
