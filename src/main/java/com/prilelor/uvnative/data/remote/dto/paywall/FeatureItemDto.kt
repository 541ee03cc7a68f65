package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

/**
 * Özellik maddesi (`features[]`)
 */
data class FeatureItemDto(
    @SerializedName("title") val title: String?,
    @SerializedName("free") val basic: Boolean?,
    @SerializedName("premium") val premium: Boolean?,
    @SerializedName("index") val index: Int?,
)
