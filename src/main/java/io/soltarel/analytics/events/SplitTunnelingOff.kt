/*
 * A split tunneling off event with no parameters. GA4 and BRIMELIO both get it as
 * "hid_split_tunneling_off", and wireName returns null for any other destination.
 */
package io.soltarel.analytics.events

data object SplitTunnelingOff : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_split_tunneling_off"
        else -> null
    }
}
