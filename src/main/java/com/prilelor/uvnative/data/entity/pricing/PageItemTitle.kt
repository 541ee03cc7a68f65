/*
 * Pairs a title's text with its integer index.
 */
package com.prilelor.uvnative.data.entity.pricing

data class PageItemTitle(
    val content: String,
    val index: Int,
)
