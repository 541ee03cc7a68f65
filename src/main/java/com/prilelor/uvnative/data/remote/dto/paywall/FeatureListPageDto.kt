package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

/**
 * Paywall özellik liste sayfası
 */
data class FeatureListPageDto(
    @SerializedName("features") val features: List<FeatureItemDto>?,
)
