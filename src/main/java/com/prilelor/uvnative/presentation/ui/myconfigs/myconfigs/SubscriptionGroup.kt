package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.ownconfig.OwnSubscription

/**
 * configs may be empty, and isRefreshing and error are separate fields.
 */
data class SubscriptionGroup(
    val subscription: OwnSubscription,
    val configs: List<OwnConfig>,
    val isRefreshing: Boolean,
    /** Error of the subscription, or null when there is none. */
    val error: String?,
)
