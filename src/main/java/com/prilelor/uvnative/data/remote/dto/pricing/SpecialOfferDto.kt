/*
 * Gson maps a special offer from JSON into this class.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that field null, and remainingSeconds holds a
 * Long.
 */
data class SpecialOfferDto(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("remainingSeconds") val remainingSeconds: Long?
)
