/*
 * Reports a screen view once, when this composable enters composition.
 */
package com.syrania.library.designsystem.theme.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName

@Composable
fun TrackScreenViewEvent(
    name: AppScreenName,
    helper: AnalyticsHelper = LocalAnalyticsHelper.current
) {
    // Keyed on Unit, so a later change of name or helper does not report again.
    DisposableEffect(Unit) {
        helper.trackScreen(name)
        onDispose {}
    }
}
