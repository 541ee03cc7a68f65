/*
 * Groups the eight colors a notification card draws with, and builds one light set from
 * LightColors and one dark set from DarkColors; SyraniaNotification picks between them by the
 * theme's isDark flag and passes the chosen set down to the card content.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class NotificationColors(
    val cardBackgroundColor: Color,
    val backgroundColor: Color,
    val titleColor: Color,
    val messageColor: Color,
    val iconBackgroundColor: Color,
    val iconColor: Color,
    val actionColor: Color,
    val dismissColor: Color,
)

/**
 * Chosen when AppTheme.syraniaColors.isDark is false.
 */
internal val LightNotificationColors = NotificationColors(
    cardBackgroundColor = LightColors.cardBackground,
    backgroundColor = LightColors.background,
    titleColor = LightColors.title,
    messageColor = LightColors.message,
    iconBackgroundColor = LightColors.iconBackground,
    iconColor = LightColors.icon,
    actionColor = LightColors.action,
    dismissColor = LightColors.dismiss,
)

/**
 * Chosen when AppTheme.syraniaColors.isDark is true.
 */
internal val DarkNotificationColors = NotificationColors(
    cardBackgroundColor = DarkColors.cardBackground,
    backgroundColor = DarkColors.background,
    titleColor = DarkColors.title,
    messageColor = DarkColors.message,
    iconBackgroundColor = DarkColors.iconBackground,
    iconColor = DarkColors.icon,
    actionColor = DarkColors.action,
    dismissColor = DarkColors.dismiss,
)
