/*
 * Title and url of a paywall button, both nullable.
 */
package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

data class DynamicButtonDto(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
)
