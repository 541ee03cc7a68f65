/*
 * Login reply carrying access and refresh tokens, plus a raw state string that the state getter
 * turns into a LoginState on each read.
 */
package com.prilelor.uvnative.data.remote.dto.login

import com.google.gson.annotations.SerializedName

data class LoginResponseDto(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("state") private val _state: String?,
) {
    // Unknown or missing states fall back to REGISTERED
    val state: LoginState
        get() {
            val src = _state ?: ""
            // Matching is exact and case-sensitive, so a value such as "registered" also takes the
            // fallback.
            return LoginState.entries.firstOrNull { it.name == src }
                ?: LoginState.REGISTERED
        }
}
