/*
 * Holds offer display data, with the end time as a Long plus ready-made readable text.
 */
package com.prilelor.uvnative.data.entity.pricing

data class SpecialOffer(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val endTime: Long,
    val humanReadableRemainingTime: String
)
