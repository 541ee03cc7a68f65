/*
 * Models an analytics event: a type string and ordered key-value extras.
 */
package com.prilelor.analytics.model

data class AnalyticsEvent(
    val type: String,
    val extras: List<Param> = emptyList(),
) {
    data class Param(val key: String, val value: String)

    object Types

    object ParamKeys
}
