/*
 * Sends analytics to Firebase under the GA4 destination and drops everything until consent is
 * granted. Events pass through routeEvent, which hands the wire form back to send; send copies its
 * params into a Firebase bundle and logs it under the event name. Screens are logged as
 * screen_view events carrying a screen_name param. setConsent records the flag used for this
 * gating and also passes the same granted or denied status to Firebase for analytics and ad
 * storage.
 */
package com.prilelor.analytics

import javax.inject.Inject
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.prilelor.analytics.sink.FirebaseSink
import io.soltarel.analytics.events.SyraniaDestination
import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaParamValue
import io.soltarel.analytics.events.SyraniaWireEvent
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsHelper @Inject constructor(
    firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsHelper, DestinationSender {

    override val destination: SyraniaDestination = SyraniaDestination.GA4
    private val sink = FirebaseSink(firebaseAnalytics)
    /**
     * This flag starts false, so screens and events are dropped until setConsent(true) is called.
     */
    private var consentGiven: Boolean = false

    override fun setConsent(consent: Boolean) {
        consentGiven = consent
        val status = if (consent) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        sink.analytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
                FirebaseAnalytics.ConsentType.AD_STORAGE to status
            )
        )
    }

    /**
     * Identity is not forwarded to Firebase.
     */
    override fun identify(
        userId: String,
        secondaryId: String?,
        freeTrialUsed: Boolean,
        isSubscriber: Boolean,
    ) = Unit

    override fun trackScreen(name: AppScreenName) {
        if (!consentGiven) return
        val screenName = name.name
        val builder = ParametersBuilder()
        builder.param("screen_name", screenName)
        sink.analytics.logEvent("screen_view", builder.bundle)
    }

    override fun trackEvent(event: SyraniaEvent) {
        // The event goes through the one-destination router, which calls send below with the wire
        // form.
        routeEvent(event)
    }

    override fun flush() = Unit

    override fun send(event: SyraniaWireEvent) {
        if (!consentGiven) return
        val builder = ParametersBuilder()
        // A 45-character key keeps only its first 40 characters, so two keys that share those 40
        // characters write to the same bundle entry, and the later value replaces the earlier one.
        for ((key, value) in event.params) {
            // Parameter names are cut to 40 characters, string values to 100
            val paramName = key.take(40)
            // Ints are widened to Long, doubles pass as they are, and booleans become 1 or 0 as
            // Long values.
            when (value) {
                is SyraniaParamValue.StringValue -> builder.param(paramName, value.value.take(100))
                is SyraniaParamValue.IntValue -> builder.param(paramName, value.value.toLong())
                is SyraniaParamValue.DoubleValue -> builder.param(paramName, value.value)
                is SyraniaParamValue.BoolValue -> builder.param(paramName, if (value.value) 1L else 0L)
            }
        }
        sink.analytics.logEvent(event.name, builder.bundle)
    }
}
