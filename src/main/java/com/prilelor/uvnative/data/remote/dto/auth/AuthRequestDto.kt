/*
 * Gson request body with a single private email field.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class AuthRequestDto(
    @SerializedName("email") private val email: String
)
