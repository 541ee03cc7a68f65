/*
 * Gson request body carrying a single otp string under the key otp.
 */
package com.prilelor.uvnative.data.remote.dto.verify_email

import com.google.gson.annotations.SerializedName

data class VerifyOtpDeleteAccountRequestDto(
    @SerializedName("otp")
    val otp: String
)
