/*
 * Gson response carrying three public strings, ciphertext, key and nonce; Gson leaves an absent
 * one null despite the non-null types.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class AuthGuestResponseDto(
    @SerializedName("ciphertext") val ciphertext: String,
    @SerializedName("key") val key: String,
    @SerializedName("nonce") val nonce: String,
)
