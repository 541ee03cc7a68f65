/*
 * A notification-related event; it has only one case, a permission grant.
 */
package com.prilelor.uvnative.presentation.ui.action

sealed class NotificationEvent {
    data object NotificationGrant : NotificationEvent()
}
