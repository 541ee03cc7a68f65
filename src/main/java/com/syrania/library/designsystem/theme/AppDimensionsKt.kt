package com.syrania.library.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for providing [AppDimensions] throughout the composition tree.
 * Usage: `LocalAppDimensions.current.paddingMedium`
 */
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }
