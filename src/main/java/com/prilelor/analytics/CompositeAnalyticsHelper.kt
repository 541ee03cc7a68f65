/*
 * Fans every analytics call out to a list of helpers. Events take two paths: helpers that are
 * DestinationSenders are reached through one SyraniaEventRouter keyed by their destination, and
 * the rest get trackEvent directly. Consent, identity, screens and flush go to all helpers in list
 * order.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaEventRouter

class CompositeAnalyticsHelper(
    private val helpers: List<AnalyticsHelper>,
) : AnalyticsHelper {

    private val nonRoutedHelpers: List<AnalyticsHelper> =
        helpers.filter { it !is DestinationSender }

    private val routedSenders: List<DestinationSender> =
        helpers.filterIsInstance<DestinationSender>()

    /**
     * If two senders share a destination, associate keeps the later one, so only that sender is
     * reachable through the router.
     */
    private val router = SyraniaEventRouter(
        routedSenders.associate { it.destination to it::send }
    )

    override fun setConsent(consent: Boolean) {
        helpers.forEach { it.setConsent(consent) }
    }

    override fun identify(
        userId: String,
        secondaryId: String?,
        freeTrialUsed: Boolean,
        isSubscriber: Boolean,
    ) {
        helpers.forEach { it.identify(userId, secondaryId, freeTrialUsed, isSubscriber) }
    }

    override fun trackScreen(name: AppScreenName) {
        helpers.forEach { it.trackScreen(name) }
    }

    override fun trackEvent(event: SyraniaEvent) {
        // Routed senders receive the event before the non-routed helpers do.
        router.send(event)
        nonRoutedHelpers.forEach { it.trackEvent(event) }
    }

    override fun flush() {
        helpers.forEach { it.flush() }
    }
}
