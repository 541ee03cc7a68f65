/*
 * Groups the servers of one country with its code, name and optional image URL, as parsed by Gson.
 */
package com.prilelor.uvnative.data.remote.dto.server_locations

import com.google.gson.annotations.SerializedName

data class CountryServerDto(

    @SerializedName("countryCode")
    var countryCode: String,

    @SerializedName("countryName")
    var countryName: String,

    @SerializedName("servers")
    var servers: List<ServerDto>,

    @SerializedName("imageURL")
    var imageURL: String?
)
