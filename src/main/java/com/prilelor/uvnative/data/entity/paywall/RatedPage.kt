/*
 * Keeps two store rating values as text, plus a free-text content field.
 */
package com.prilelor.uvnative.data.entity.paywall

data class RatedPage(
    val appStoreRate: String,
    val playStoreRate: String,
    val content: String
)
