/*
 * Bundles three page sections; any of them may be null, so readers must check each.
 */
package com.prilelor.uvnative.data.entity.paywall

data class PaywallScreen(
    val featureListPage: FeatureListPage?,
    val ratedPage: RatedPage?,
    val dynamicPage: DynamicPage?
)
