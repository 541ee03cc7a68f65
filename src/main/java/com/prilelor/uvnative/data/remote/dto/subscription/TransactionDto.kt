/*
 * Holds one transaction record read by Gson; every field is a nullable String, so a key missing
 * from the JSON leaves null.
 */
package com.prilelor.uvnative.data.remote.dto.subscription

import com.google.gson.annotations.SerializedName

data class TransactionDto(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("priceMicros")
    val priceMicros: String?,
    @SerializedName("referenceId")
    val referenceId: String?
)
