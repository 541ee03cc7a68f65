/*
 * Gson request body sending a key and a guest id, both held in private fields.
 */
package com.prilelor.uvnative.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

data class AuthGuestRequestDto(
    @SerializedName("key") private val key: String,
    @SerializedName("guestId")  private val guestId: String,
)
