package com.prilelor.analytics

import javax.inject.Inject
import com.prilelor.analytics.sink.BrimeLioSink
import com.brimelio.BrimeLio
import io.soltarel.analytics.events.SyraniaDestination
import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaWireEvent

/**
 * [DestinationSender] adapter that routes the wire layer into BrimeLio via [BrimeLioSink].
 * Consent maps to BrimeLio opt-in/opt-out; [identify] can reset the sink first when the user changes.
 */
class BrimeLioAnalyticsHelper @Inject constructor(
    superProperties: BrimeLioSuperProperties,
) : AnalyticsHelper, DestinationSender {
    private val sink = BrimeLioSink(superProperties)

    override val destination: SyraniaDestination = SyraniaDestination.BRIMELIO

    override fun setConsent(hasConsent: Boolean) {
        if (hasConsent) {
            BrimeLio.optIn()
        } else {
            BrimeLio.optOut()
        }
    }

    override fun identify(
        userId: String,
        email: String?,
        premium: Boolean,
        setOnce: Boolean,
    ) {
        // Reset only when setOnce is requested and BrimeLio's current distinct id differs from
        // userId; identifying the same user again keeps existing state.
        if (setOnce && BrimeLio.distinctId() != userId) {
            sink.reset()
        }

        // BrimeLio identify only happens when an email is known.
        if (email != null) {
            // A null email sends nothing to BrimeLio, though the reset above may already have run.
            BrimeLio.identify(
                distinctId = userId,
                userProperties =
                    mapOf(
                        "email" to email,
                        "plan_type" to if (premium) "premium" else "free",
                    ),
            )
        }
    }

    override fun trackScreen(screen: AppScreenName) {
        BrimeLio.screen(screen.name)
    }

    override fun trackEvent(event: SyraniaEvent) = routeEvent(event)

    override fun flush() {
        BrimeLio.flush()
    }

    override fun send(event: SyraniaWireEvent) {
        // Each parameter is unwrapped to its raw anyValue before capture.
        BrimeLio.capture(
            event = event.name,
            properties = event.params.mapValues { (_, v) -> v.anyValue },
        )
    }
}
