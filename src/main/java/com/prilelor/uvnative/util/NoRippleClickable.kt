package com.prilelor.uvnative.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Adds clickable without ripple/hover effect. Use this instead of .clickable for nav rows,
 * auth cards, and any row that should not show gray/highlight on hover.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null,
        onClick = onClick,
    )

/**
 * Adds clickable with a default ripple indication and a remembered interaction source.
 */
@Composable
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        onClick = onClick,
    )
