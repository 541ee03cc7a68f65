/*
 * Gson request body sending an email and code; token serializes under the key otp.
 */
package com.prilelor.uvnative.data.remote.dto.verify_email

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequestDto(
    @SerializedName("email")
    val email: String,
    @SerializedName("otp")
    val token: String
)
