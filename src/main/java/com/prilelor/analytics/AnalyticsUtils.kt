/*
 * Wraps common click events so that call sites pass only a helper and a screen; each function
 * builds a concrete event and hands it to trackEvent.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.ClickPremium
import io.soltarel.analytics.events.HomeBannerClick
import io.soltarel.analytics.events.TrialClick

fun trackPremiumClick(
    analyticsHelper: AnalyticsHelper,
    name: AppScreenName
) {
    // pageLocation is the screen's analytics name, so DynamicPaywall("annual") is reported as
    // "paywall_annual".
    analyticsHelper.trackEvent(
        ClickPremium(
            pageLocation = name.name
        )
    )
}

fun trackTrialClick(
    analyticsHelper: AnalyticsHelper,
    name: AppScreenName
) {
    analyticsHelper.trackEvent(
        TrialClick(
            pageLocation = name.name,
            deviceOs = "Android",
            appVersion = "2.14.4",
        )
    )
}

/**
 * A tap on a home banner that opens a screen.
 */
fun AnalyticsHelper.trackAdClickWithScreen(screen: AppScreenName.Screen) {
    trackEvent(HomeBannerClick)
}
