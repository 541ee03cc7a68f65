/*
 * Gson model for one ad warning in which every field is nullable, including the showAfterSeconds
 * delay.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class AdWarning(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("showAfterSeconds") val showAfterSeconds: Long?
)
