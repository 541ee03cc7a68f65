package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

/**
 * Oylama sayfası
 */
data class RatedPageDto(
    @SerializedName("appStoreRate") val appStoreRate: String?,
    @SerializedName("playStoreRate") val playStoreRate: String?,
    @SerializedName("content") val content: String?,
)
