/*
 * A singleton event with no parameters, listed for GA4 and BRIMELIO, which wireName resolves to
 * one shared name.
 */
package io.soltarel.analytics.events

data object KillSwitchOn : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Returns null for any destination not in the list above.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_kill_switch_on"
            SyraniaDestination.BRIMELIO -> "hid_kill_switch_on"
            else -> null
        }
}
