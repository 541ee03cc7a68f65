/*
 * Request body that sends a plan id under the JSON key "planDetailId".
 */
package com.prilelor.uvnative.data.remote.dto.purchase

import com.google.gson.annotations.SerializedName

data class PurchaseRequestDto(
    @SerializedName("planDetailId")
    val planId: String
)
