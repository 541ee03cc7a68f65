/*
 * Holds one notification's type and text, plus an optional icon and optional action and dismiss
 * callbacks.
 */
package com.oblenor.library.designsystem.theme

data class SyraniaNotificationData(
    val type: SyraniaNotificationType,
    val title: String,
    val message: String?,
    val iconRes: Int?,
    val isDismissible: Boolean,
    val actionText: String?,
    val onActionClick: (() -> Unit)?,
    val onDismiss: (() -> Unit)?
)
