/*
 * Gson model combining a watch flag with an optional AdDuration and an optional list of AdWarning.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class AdvertisementInfo(
    @SerializedName("shouldWatch") val shouldWatch: Boolean,
    @SerializedName("duration") val duration: AdDuration?,
    @SerializedName("warnings") val warnings: List<AdWarning>?
)
