/*
 * Two payload-free events for subscription detail: requesting a refund and retrying.
 */
package com.prilelor.uvnative.presentation.ui.subscription

sealed class SubscriptionDetailEvent {
    data object OnRefund : SubscriptionDetailEvent()
    data object OnRetry : SubscriptionDetailEvent()
}
