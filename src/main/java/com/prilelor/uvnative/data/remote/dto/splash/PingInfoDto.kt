package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName

/**
 * Network wire shape of `AppConfigResponseDto.pingInfo`. The wire
 * field is `pingInfo`; the Kotlin property name is `pingInfoDto`.
 */
data class PingInfoDto(
    @SerializedName("url") val url: String,
    @SerializedName("timeout") val timeout: Long,
    @SerializedName("retryDelay") val retryDelay: Long,
    @SerializedName("retryCount") val retryCount: Int,
)
