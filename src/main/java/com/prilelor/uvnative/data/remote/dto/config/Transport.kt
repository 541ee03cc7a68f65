/*
 * Has the same shape as Dns, except that conf is a ConfX instead of a Conf.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Transport(
    @SerializedName("conf")
    var conf: ConfX?,
    @SerializedName("location")
    var location: Location?
)
