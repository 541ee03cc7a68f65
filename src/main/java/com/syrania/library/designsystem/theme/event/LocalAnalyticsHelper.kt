/*
 * Supplies an AnalyticsHelper through the composition tree; reading it with no provider above
 * throws.
 */
package com.syrania.library.designsystem.theme.event

import androidx.compose.runtime.staticCompositionLocalOf
import com.prilelor.analytics.AnalyticsHelper

val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> {
    error("CompositionLocal LocalAnalyticsHelper not present")
}
