/*
 * Models an automatic VPN end event for GA4 and BRIMELIO whose only parameter, an optional one, is
 * the disconnect reason.
 */
package io.soltarel.analytics.events

public data class VpnAutoEnd(
    val disconnectReason: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // A null reason leaves params empty rather than storing a null entry.
        disconnectReason?.let { put("disconnect_reason", SyraniaParamValue.StringValue(it)) }
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_auto_end"
        else -> null
    }
}
