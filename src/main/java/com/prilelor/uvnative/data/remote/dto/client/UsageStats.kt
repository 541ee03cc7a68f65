/*
 * Two private Long counters, totalTransferred and maxUsageLimit, nested in ClientResponseDto under
 * usageStats.
 */
package com.prilelor.uvnative.data.remote.dto.client

import com.google.gson.annotations.SerializedName

data class UsageStats(
    @SerializedName("totalTransferred") private val totalTransferred: Long,
    @SerializedName("maxUsageLimit") private val maxUsageLimit: Long,
)
