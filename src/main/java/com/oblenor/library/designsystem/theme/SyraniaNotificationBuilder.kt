/*
 * Builds ready-made notification data. The error builder marks the notification as not dismissible
 * and gives it no action text or callbacks.
 */
package com.oblenor.library.designsystem.theme

import com.soltarel.R

object SyraniaNotificationBuilder {

    // ✅ Error Notification
    fun createErrorNotification(
        title: String,
        message: String
    ): SyraniaNotificationData {
        return SyraniaNotificationData(
            type = SyraniaNotificationType.ERROR,
            title = title,
            message = message,
            iconRes = R.drawable.dismiss_notif,
            isDismissible = false,
            actionText = null,
            onActionClick = null,
            onDismiss = null
        )
    }
}
