/*
 * Holds the key, nonce and ciphertext strings that Gson reads from a connect reply.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class ConnectResponseDto(
    @SerializedName("key")
    var key: String,
    @SerializedName("nonce")
    var nonce: String,
    @SerializedName("ciphertext")
    var ciphertext: String
)
