/*
 * Closed set of targets: a web portal carrying its URL, or the Play Store.
 */
package com.prilelor.uvnative.util

sealed interface ManageSubscriptionTarget {
    data class StripePortal(val url: String) : ManageSubscriptionTarget
    data object PlayStore : ManageSubscriptionTarget
}
