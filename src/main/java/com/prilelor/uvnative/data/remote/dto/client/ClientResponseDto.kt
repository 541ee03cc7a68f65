/*
 * Gson response for a client holding a string balance read from activeBalance, the email and id, a
 * profile type read from marketingProfileType, a password flag and nested UsageStats, all private
 * so other code cannot read them directly.
 */
package com.prilelor.uvnative.data.remote.dto.client

import com.google.gson.annotations.SerializedName

data class ClientResponseDto(
    @SerializedName("activeBalance") private val balance: String,
    @SerializedName("email") private val email: String,
    @SerializedName("id") private val id: String,
    @SerializedName("marketingProfileType") private val profileType: String,
    @SerializedName("hasPassword") private val hasPassword: Boolean,
    @SerializedName("usageStats") private val usageStats: UsageStats,
)
