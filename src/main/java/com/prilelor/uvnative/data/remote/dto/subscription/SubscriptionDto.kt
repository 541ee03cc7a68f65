package com.prilelor.uvnative.data.remote.dto.subscription

import com.google.gson.annotations.SerializedName

/**
 * One entry of the sorted subscriptions list. All fields are nullable, so missing keys still parse.
 */
data class SubscriptionDto(
    @SerializedName("expireAtLabel")
    val expireAtLabel: String?,
    @SerializedName("expiresAt")
    val expiresAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("planId")
    val planId: String?,
    @SerializedName("remainingDays")
    val remainingDays: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusLabel")
    val statusLabel: String?,
    @SerializedName("totalDays")
    val totalDays: Int?
)
