package io.soltarel.analytics.events

data object HomeBannerClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * GA4 and BRIMELIO share one name here. Any other destination yields null, matching the
     * destinations list above.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_home_banner_click"
            SyraniaDestination.BRIMELIO -> "hid_home_banner_click"
            else -> null
        }
}
