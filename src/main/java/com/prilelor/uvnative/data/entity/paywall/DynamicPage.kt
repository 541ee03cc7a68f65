/*
 * Describes a configurable page's texts and image, with two buttons that may each be absent.
 */
package com.prilelor.uvnative.data.entity.paywall

data class DynamicPage(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val name: String,
    val caption: String,
    val primaryButton: DynamicButton?,
    val secondaryButton: DynamicButton?
)
