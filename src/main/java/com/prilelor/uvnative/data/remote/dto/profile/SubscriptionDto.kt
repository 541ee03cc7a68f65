/*
 * Gson maps one subscription object, nested in the user profile response, into this class.
 */
package com.prilelor.uvnative.data.remote.dto.profile

import com.google.gson.annotations.SerializedName

/**
 * Only expiresAtLabel, state and isTrial may be null, and expiresAtLabel is read from the JSON key
 * expireAtLabel.
 */
data class SubscriptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("planId") val planId: String,
    @SerializedName("name") val name: String,
    @SerializedName("remainingDays") val remainingDays: Int,
    @SerializedName("totalDays") val totalDays: Int,
    @SerializedName("expireAtLabel") val expiresAtLabel: String?,
    @SerializedName("status") val status: String,
    @SerializedName("state") val state: String?,
    @SerializedName("isTrial") val isTrial: Boolean?
)
