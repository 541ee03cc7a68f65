/*
 * Carries a client ID and push token, serialized by Gson under JSON keys clientId and token.
 */
package com.prilelor.uvnative.data.remote.dto.notification

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class SyncFcmRequestDto(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("token")
    val token: String,
)
