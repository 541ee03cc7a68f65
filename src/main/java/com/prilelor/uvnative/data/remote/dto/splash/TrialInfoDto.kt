package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName

/**
 * Network wire shape for `AppConfigResponseDto.trialInfo`. Both fields
 * are optional.
 */
data class TrialInfoDto(
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("playStoreSkuId") val playStoreSkuId: String?,
)
