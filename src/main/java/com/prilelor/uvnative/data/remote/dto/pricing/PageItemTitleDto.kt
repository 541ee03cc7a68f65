/*
 * Holds one text entry and its index; Gson may leave either null.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

data class PageItemTitleDto(
    @SerializedName("content") var content: String?,
    @SerializedName("index") var index: Int?
)
