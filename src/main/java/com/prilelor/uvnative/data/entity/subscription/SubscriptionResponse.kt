/*
 * Pairs the optional active subscription with an optional list of inactive ones.
 */
package com.prilelor.uvnative.data.entity.subscription

data class SubscriptionResponse(
    val activeSubscription: Subscription?,
    val inactiveSubscriptions: List<Subscription>?
)
