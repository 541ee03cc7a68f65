package io.soltarel.analytics.events

/**
 * No parameters: the click itself is the signal.
 *
 * Reserved for GA4 + BrimeLio.
 */
data object SplitTunnelingClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * Every listed destination needs a branch here; an unlisted one, such as Singular, gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_split_tunneling_click"
        SyraniaDestination.BRIMELIO -> "hid_split_tunneling_click"
        else -> null
    }
}
