package io.soltarel.analytics.events

/**
 * Fired when the user picks the ads option on the feature-list paywall.
 *
 * Wire name: `hid_paywall_featurelist_select_ads`.
 */
public data object PaywallFeaturelistSelectAds : SyraniaEvent {

    /**
     * No params, so the event name alone identifies the ads choice.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Differs from the rated paywall's ads event only by the featurelist segment.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_paywall_featurelist_select_ads"
        else -> null
    }
}
