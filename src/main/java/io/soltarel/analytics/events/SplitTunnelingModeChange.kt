/*
 * Describes a change of split tunneling mode as an analytics event. Its only parameter, "mode",
 * holds the mode's wireValue, and it goes to both GA4 and BRIMELIO under one shared name.
 */
package io.soltarel.analytics.events

data class SplitTunnelingModeChange(val mode: Mode) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("mode", SyraniaParamValue.StringValue(mode.wireValue))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_split_tunneling_mode_change"
        else -> null
    }
}
