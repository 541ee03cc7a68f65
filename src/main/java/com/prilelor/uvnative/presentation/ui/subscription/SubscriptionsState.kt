/*
 * Snapshot of the subscriptions screen: a loading flag, the loaded page or null, and a non-null
 * error string.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import com.prilelor.uvnative.data.entity.subscription.SubscriptionResponse

data class SubscriptionsState(
    val isLoading: Boolean,
    val page: SubscriptionResponse?,
    val error: String
)
