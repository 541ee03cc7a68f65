package io.soltarel.analytics.events

data class ClickPremium(val pageLocation: String) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "page_location" to SyraniaParamValue.StringValue(pageLocation),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Returns null for any destination besides GA4 or BrimeLio, matching the destinations list.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_click_premium"
        else -> null
    }
}
