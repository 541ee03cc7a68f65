/*
 * Request body that pairs an integer ping value with a session id.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class ConnectStatusRequestDto(
    @SerializedName("ping")
    val ping: Int,
    @SerializedName("sessionId")
    val sessionId: String
)
