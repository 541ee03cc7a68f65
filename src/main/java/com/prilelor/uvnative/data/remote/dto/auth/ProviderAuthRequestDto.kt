/*
 * Gson request body sending a token under the JSON name idToken.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class ProviderAuthRequestDto(
    @SerializedName("idToken") private val token: String,
)
