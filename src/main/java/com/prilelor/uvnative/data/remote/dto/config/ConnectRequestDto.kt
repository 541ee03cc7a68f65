package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

/**
 * The secondary constructor always sends fingerprint "android" and derives auto, so callers supply
 * only protocol, server id and key.
 */
data class ConnectRequestDto(
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("protocol")
    val protocol: String?,
    @SerializedName("serverId")
    val serverId: String?,
    @SerializedName("key")
    val key: String,
    @SerializedName("auto")
    val auto: Boolean
) {
    // The server is chosen automatically when the id is the "AUTO" marker
    constructor(protocol: String?, serverId: String?, key: String) :
        this("android", protocol, serverId, key, serverId == "AUTO")
}
