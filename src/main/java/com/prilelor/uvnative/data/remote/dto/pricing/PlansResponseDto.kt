/*
 * Holds a pricing response as parsed by Gson: its list of plans and its page properties.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

data class PlansResponseDto(
    @SerializedName("plans") val plans: List<PlanDto>,
    @SerializedName("pageProperties") val pageProperties: PagePropertiesDto
)
