/*
 * Maintenance status reply; the JSON key "exists" is read into the property named exist.
 */
package com.prilelor.uvnative.data.remote.dto.maintenance

import com.google.gson.annotations.SerializedName

/**
 * Subtitle, estimatedLiftTime and pollingIntervalSeconds are nullable and may be missing from the
 * reply.
 */
data class MaintenanceResponseDto(
    @SerializedName("exists") val exist: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("reasonCode") val reasonCode: String,
    @SerializedName("estimatedLiftTime") val estimatedLiftTime: String?,
    @SerializedName("pollingIntervalSeconds") val pollingIntervalSeconds: Int?,
)
