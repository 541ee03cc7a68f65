package io.soltarel.analytics.events

data object PaywallRatedShow : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Same wire name for GA4 and BrimeLio; every other destination maps to null.
     */
    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_paywall_rated_show"
        else -> null
    }
}
