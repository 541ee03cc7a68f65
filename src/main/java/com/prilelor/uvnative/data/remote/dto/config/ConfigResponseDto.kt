/*
 * Gson reads the JSON "config" value into the transport property, alongside nullable session,
 * server, quality and ad details. The kill-switch key is read with a capital K, as written in its
 * annotation.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class ConfigResponseDto(
    @SerializedName("config")
    var transport: String,
    @SerializedName("sessionId")
    var sessionId: String?,
    @SerializedName("serverName")
    var serverName: String?,
    @SerializedName("serverCountryCode")
    var serverCountryCode: String?,
    @SerializedName("quality")
    var quality: String?,
    @SerializedName("serverId")
    var serverId: String?,
    @SerializedName("KillSwitchFirstCheckMs")
    var killSwitchFirstCheckMs: Long?,
    @SerializedName("advertisementInfo")
    var advertisementInfo: AdvertisementInfo?
)
