/*
 * Holds one shared, mutable screen name that starts as the splash screen until it is reassigned.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

object PlansReferrer {
    var screen: AppScreenName = AppScreenName.Screen(SyraniaScreen.SPLASH_SCREEN)
}
