/*
 * Describes a location by id, country code and name, with a city that may be absent.
 */
package com.prilelor.uvnative.data.remote.dto.server_locations

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("city")
    var city: String?,

    @SerializedName("countryCode")
    var countryCode: String,

    @SerializedName("id")
    var id: String,

    @SerializedName("countryName")
    var countryName: String
)
