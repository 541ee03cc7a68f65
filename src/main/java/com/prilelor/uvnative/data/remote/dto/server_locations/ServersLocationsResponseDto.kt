package com.prilelor.uvnative.data.remote.dto.server_locations

import com.google.gson.annotations.SerializedName

/**
 * Holds top and full country server lists; the lists and their entries may all be null.
 */
data class ServersLocationsResponseDto(

    @SerializedName("topServers")
    var topServers: List<CountryServerDto?>?,

    @SerializedName("allServers")
    var allServers: List<CountryServerDto?>?
)
