/*
 * Holds a button's title and an optional url, which may be null.
 */
package com.prilelor.uvnative.data.entity.paywall

data class DynamicButton(
    val title: String,
    val url: String?
)
