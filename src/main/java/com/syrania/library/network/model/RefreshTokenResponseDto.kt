/*
 * Gson model of a refresh response; exposes the access token through a getter.
 */
package com.syrania.library.network.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponseDto(
    @SerializedName("accessToken")
    private var accessToken: String
) {
    fun getAccessToken() : String {
        return accessToken
    }
}
