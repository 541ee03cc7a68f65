package com.oblenor.library.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Notification card colours for a light palette; read into LightNotificationColors.
 */
internal object LightColors {
    val cardBackground = Color(0xFFFFFFFF)
    val background = Color(0xFFF4F4F4)
    val title = Color(0xFF090909)
    val message = Color(0xFF515050)
    val iconBackground = Color(0xFFFFF1F1)
    val icon = Color(0xFFFF7474)
    val action = Color(0xFF2E8CEA)
    val dismiss = Color(0xFF929191)
}

/**
 * Notification card colours for a dark palette; read into DarkNotificationColors.
 */
internal object DarkColors {
    val cardBackground = Color(0xFF252424)
    val background = Color(0xFF161616)
    val title = Color(0xFFFFFFFF)
    val message = Color(0xFFBEBDBD)
    val iconBackground = Color(0xFF812323)
    val icon = Color(0xFFFFC7C7)
    val action = Color(0xFF58A3EE)
    val dismiss = Color(0xFFA8A7A7)
}
