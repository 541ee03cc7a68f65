/*
 * Declares the calls every analytics backend implements, so callers can send consent, identity,
 * screens and events without knowing which backend receives them.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaEvent

interface AnalyticsHelper {
    fun setConsent(consent: Boolean)

    fun identify(
        userId: String,
        secondaryId: String?,
        freeTrialUsed: Boolean,
        isSubscriber: Boolean
    )

    fun trackScreen(name: AppScreenName)

    fun trackEvent(event: SyraniaEvent)

    fun flush()
}
