/*
 * Request body with a protocol and a session id; by default, Gson leaves null fields out of the
 * JSON.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class DisConnectRequestDto(
    @SerializedName("protocol")
    val protocol: String?,
    @SerializedName("sessionId")
    val sessionId: String?
)
