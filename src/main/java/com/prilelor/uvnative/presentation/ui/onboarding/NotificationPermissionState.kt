/*
 * Holds the notification permission step's loading flag and optional error message.
 */
package com.prilelor.uvnative.presentation.ui.onboarding

data class NotificationPermissionState(
    val isLoading: Boolean = false,
    val error: String? = null
)
