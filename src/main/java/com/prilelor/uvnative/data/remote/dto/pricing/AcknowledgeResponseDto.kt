/*
 * Holds the reply to an acknowledge call; every field is nullable, so keys missing from the JSON
 * stay null.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

data class AcknowledgeResponseDto(
    @SerializedName("currency") var currency: String?,
    @SerializedName("priceMicros") var priceMicros: Long?,
    @SerializedName("transactionId") var transactionId: String?,
    @SerializedName("userPlanSubscriptionId") var userPlanSubscriptionId: String?
)
