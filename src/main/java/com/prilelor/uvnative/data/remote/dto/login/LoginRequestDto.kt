/*
 * Gson request body carrying the email and password for a login call.
 */
package com.prilelor.uvnative.data.remote.dto.login

import com.google.gson.annotations.SerializedName

data class LoginRequestDto(
    @SerializedName("email") private val email: String,
    @SerializedName("password") private val password: String,
)
