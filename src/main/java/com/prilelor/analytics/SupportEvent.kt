/*
 * Reports a support contact through the given helper, tagged with the screen's name.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.ContactSupport

fun contactSupport(
    analyticsHelper: AnalyticsHelper,
    screen: AppScreenName.Screen,
) {
    analyticsHelper.trackEvent(ContactSupport(pageLocation = screen.name))
}
