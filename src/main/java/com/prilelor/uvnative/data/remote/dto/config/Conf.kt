/*
 * Gson model with private nullable conf and name strings, the same shape as ConfX.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Conf(
    @SerializedName("conf") private val conf: String?,
    @SerializedName("name") private val name: String?
)
