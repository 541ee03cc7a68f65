/*
 * Groups an offer's title, subtitle, image URL and remaining seconds with a pricing Plan.
 */
package com.prilelor.uvnative.data.entity.splash

import com.prilelor.uvnative.data.entity.pricing.Plan

data class SpecialOffer(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val remainingSeconds: Long,
    val plan: Plan
)
