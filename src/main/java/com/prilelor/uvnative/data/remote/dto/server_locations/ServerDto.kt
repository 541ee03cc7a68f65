/*
 * Describes one server with its id, name, status, quality, premium flag and offered protocols, as
 * Gson parses it.
 */
package com.prilelor.uvnative.data.remote.dto.server_locations

import com.google.gson.annotations.SerializedName
import com.prilelor.uvnative.data.remote.dto.protocol.ProtocolDto

data class ServerDto(

    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("protocols")
    var protocols: List<ProtocolDto>,

    @SerializedName("status")
    var status: String,

    @SerializedName("isPremium")
    var isPremium: Boolean,

    @SerializedName("quality")
    var quality: String,

    @SerializedName("isSelectable")
    var isSelectable: Boolean?,

)
