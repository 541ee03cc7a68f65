package com.prilelor.uvnative.data.entity.paywall

/**
 * The feature rows as the server sent them; the screen sorts them by priority.
 */
data class FeatureListPage(
    val features: List<FeatureItem>
)
