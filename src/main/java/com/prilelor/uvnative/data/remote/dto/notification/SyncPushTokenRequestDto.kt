/*
 * Gson request body pairing a client id with a push token to sync.
 */
package com.prilelor.uvnative.data.remote.dto.notification

import com.google.gson.annotations.SerializedName

data class SyncPushTokenRequestDto(
    @SerializedName("clientId") private val clientId: String,
    @SerializedName("token") private val token: String,
)
