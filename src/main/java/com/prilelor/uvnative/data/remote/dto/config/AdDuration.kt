/*
 * Gson model for an ad session with a nullable length in seconds, title and description, plus a
 * private disconnect flag.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class AdDuration(
    @SerializedName("sessionTimeSeconds") val sessionTimeSeconds: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("mustDisconnectAfterDuration") private val mustDisconnectAfterDuration: Boolean
)
