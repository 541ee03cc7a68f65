/*
 * Gson model with the same two private nullable fields as Conf, under the same JSON names.
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class ConfX(
    @SerializedName("conf") private val conf: String?,
    @SerializedName("name") private val name: String?
)
