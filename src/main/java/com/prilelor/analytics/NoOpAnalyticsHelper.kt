/*
 * Implements every AnalyticsHelper call with an empty body, so it can stand wherever a helper is
 * required but nothing should be sent or stored.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaEvent

class NoOpAnalyticsHelper : AnalyticsHelper {
    override fun setConsent(consent: Boolean) = Unit

    override fun identify(
        userId: String,
        secondaryId: String?,
        freeTrialUsed: Boolean,
        isSubscriber: Boolean,
    ) = Unit

    override fun trackScreen(name: AppScreenName) = Unit

    override fun trackEvent(event: SyraniaEvent) = Unit

    override fun flush() = Unit
}
