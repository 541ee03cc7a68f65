/*
 * Gson response whose private isRegistered flag is exposed only through getAuthState.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class AuthResponseDto(
    @SerializedName("isRegistered") private val isRegistered: Boolean
) {
    /**
     * A registered account maps to LOGIN and an unregistered one to REGISTER.
     */
    fun getAuthState() = when(isRegistered) {
        true -> AuthStateEnum.LOGIN
        false -> AuthStateEnum.REGISTER
    }
}
