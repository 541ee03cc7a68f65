/*
 * Groups a billing cycle text and a title with a list of PageItemTitleDto entries; only items is
 * typed non-null.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

data class PagePropertiesDto(
    @SerializedName("billingCycleText") var billingCycleText: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("items") var items: List<PageItemTitleDto>
)
