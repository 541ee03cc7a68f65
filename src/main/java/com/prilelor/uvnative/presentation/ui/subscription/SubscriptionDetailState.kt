/*
 * Immutable snapshot of the detail screen: loading flag, fetched page and error text.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail

data class SubscriptionDetailState(
    val isLoading:Boolean,
    val page:SubscriptionDetail?,
    val error:String
)
