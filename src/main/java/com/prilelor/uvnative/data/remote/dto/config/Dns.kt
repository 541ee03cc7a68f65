/*
 * Pairs an optional Conf with an optional Location, both read by Gson.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Dns(
    @SerializedName("conf")
    var conf: Conf?,
    @SerializedName("location")
    var location: Location?
)
