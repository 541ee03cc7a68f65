package com.prilelor.uvnative.data.entity.paywall

/**
 * One row of the feature-list paywall, shown in priority order: whether the free plan and the pro plan include the feature.
 */
data class FeatureItem(
    val priority: Int,
    val title: String,
    val isFreeIncluded: Boolean,
    val isProIncluded: Boolean
)
