/*
 * Paywall reply grouping three optional pages, the feature list, rated and dynamic pages, any of
 * which may be null.
 */
package com.prilelor.uvnative.data.remote.dto.paywall

import com.google.gson.annotations.SerializedName

data class PaywallDto(
    @SerializedName("featureListPage") val featureListPage: FeatureListPageDto?,
    @SerializedName("ratedPage") val ratedPage: RatedPageDto?,
    @SerializedName("dynamicPage") val dynamicPage: DynamicPageDto?,
)
