package io.soltarel.analytics.events

data object KillSwitchOff : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Mirrors destinations: GA4 and BRIMELIO share one name, and everything else yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_kill_switch_off"
            SyraniaDestination.BRIMELIO -> "hid_kill_switch_off"
            else -> null
        }
}
