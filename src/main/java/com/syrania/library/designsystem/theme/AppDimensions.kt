package com.syrania.library.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Application-wide dimensions for consistent spacing and sizing throughout the UI.
 * All dimensions are represented as [Dp] values for proper density scaling.
 */
data class AppDimensions(
    /** Small padding for compact UI elements */
    val paddingSmall: Dp = 4.dp,

    /** Medium padding for standard UI elements */
    val paddingMedium: Dp = 8.dp,

    /** Large padding for prominent UI elements */
    val paddingLarge: Dp = 24.dp,
)
