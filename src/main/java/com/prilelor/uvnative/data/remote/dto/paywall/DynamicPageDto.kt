package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

/**
 * Dynamik sayfa
 */
data class DynamicPageDto (
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("primaryButton") val primaryButton: DynamicButtonDto?,
    @SerializedName("secondaryButton") val secondaryButton: DynamicButtonDto?
)
