package io.soltarel.analytics.events

data object HomePremiumClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Keep in step with destinations: only GA4 and BRIMELIO get a name, and every other destination
     * gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_home_premium_click"
            SyraniaDestination.BRIMELIO -> "hid_home_premium_click"
            else -> null
        }
}
