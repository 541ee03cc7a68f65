/*
 * Gson request body carrying the refresh token under the key refreshToken.
 */
package com.syrania.library.network.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequestDto(
    @SerializedName("refreshToken")
    val refreshToken: String
)
