/*
 * Holds a title and an item list of unchecked element type, so callers must cast each item.
 */
package com.prilelor.uvnative.data.entity.pricing

data class PageProperties(
    val title: String,
    val items: List<*>
)
