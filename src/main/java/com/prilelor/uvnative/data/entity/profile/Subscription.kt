/*
 * Describes a subscription by its plan, remaining and total days, optional expiry label, status
 * string and state.
 */
package com.prilelor.uvnative.data.entity.profile

data class Subscription(
    val id: String,
    val planId: String,
    val name: String,
    val remainingDays: Int,
    val totalDays: Int,
    val expiresAtLabel: String?,
    val status: String,
    val isTrial: Boolean,
    val state: SubscriptionState,
)
