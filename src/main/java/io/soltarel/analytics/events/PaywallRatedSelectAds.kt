package io.soltarel.analytics.events

/**
 * Fired when the user picks the ads option on the rated paywall variant.
 *
 * Wire name: `hid_paywall_rated_select_ads`.
 */
public data object PaywallRatedSelectAds : SyraniaEvent {

    /**
     * No params, so the event name alone marks the rated variant.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Keep aligned with destinations, because other destinations get null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_paywall_rated_select_ads"
        else -> null
    }
}
