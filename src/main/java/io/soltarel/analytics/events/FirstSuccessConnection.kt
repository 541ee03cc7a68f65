package io.soltarel.analytics.events

data object FirstSuccessConnection : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * GA4 and BrimeLio share one wire name; other destinations return null and are never sent.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_first_success_connection"
        else -> null
    }
}
