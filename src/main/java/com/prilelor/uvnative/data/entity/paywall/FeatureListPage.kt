package com.prilelor.uvnative.data.entity.paywall

/**
 * Elements are untyped; callers must check each element's type before use.
 */
data class FeatureListPage(
    val features: List<*>
)
