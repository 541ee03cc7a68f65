/*
 * Holds the single "ip" value Gson parses from a JSON response.
 */
package com.prilelor.uvnative.data.remote.dto.protocol

import com.google.gson.annotations.SerializedName

data class IpResponseDto(

    @SerializedName("ip")
    var ip: String?

)
