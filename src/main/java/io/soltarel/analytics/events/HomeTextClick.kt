package io.soltarel.analytics.events

data object HomeTextClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Same name for GA4 and BRIMELIO. Destinations not listed above fall through to null.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_home_text_click"
            SyraniaDestination.BRIMELIO -> "hid_home_text_click"
            else -> null
        }
}
