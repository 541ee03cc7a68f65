/*
 * Holds nullable city and country strings; both Dns and Transport use this type.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("city")
    var city: String?,
    @SerializedName("country")
    var country: String?
)
