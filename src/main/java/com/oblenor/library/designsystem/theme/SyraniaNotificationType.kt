package com.oblenor.library.designsystem.theme

/**
 * Kind of a [SyraniaNotificationData]; the builder and the notification screens pick it.
 */
enum class SyraniaNotificationType {
    ERROR,
    INFO,
    Warning,
    Promotion,
}
