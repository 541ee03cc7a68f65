/*
 * Defines a parameterless payment-failure event as a singleton, sent to GA4 and BrimeLio under one
 * shared name.
 */
package io.soltarel.analytics.events

/**
 * Fired when a payment fails.
 *
 * Wire name: `hid_payment_failed`.
 */
public data object PaymentFailed : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        // Both listed destinations share one name, and any other destination gets null.
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_payment_failed"
        else -> null
    }
}
