/*
 * Pairs a server id with the protocol list returned for it.
 */
package com.prilelor.uvnative.data.remote.dto.protocol

import com.google.gson.annotations.SerializedName

data class ProtocolResponseDto(

    @SerializedName("protocols")
    var protocols: List<ProtocolDto>,

    @SerializedName("serverId")
    var serverId: String
)
