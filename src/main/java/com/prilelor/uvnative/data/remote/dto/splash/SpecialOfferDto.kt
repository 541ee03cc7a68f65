/*
 * Gson fills this from the config's optional specialOffer object: title, subtitle, an image URL, a
 * remaining-seconds count and the offered pricing PlanDto.
 */
package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName
import com.prilelor.uvnative.data.remote.dto.pricing.PlanDto

data class SpecialOfferDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("remainingSeconds") val remainingSeconds: Long,
    @SerializedName("plan") val plan: PlanDto,
)
