/*
 * Closed set of screen events; because it is sealed, the route's when must handle each case.
 */
package com.prilelor.uvnative.presentation.ui.subscription

sealed class SubscriptionsEvent {
    data object OnRetry : SubscriptionsEvent()
}
