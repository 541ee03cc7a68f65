/*
 * Models the end of a VPN session, reported to GA4 and BRIMELIO with the server location, the
 * protocol and the session duration.
 */
package io.soltarel.analytics.events

public data class VpnEnd(
    val serverLocation: String,
    val protocolUsed: String,
    val sessionDuration: Double,
) : SyraniaEvent {
    /**
     * The map is built once when the object is constructed, so each instance always holds exactly
     * these three entries.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
        put("protocol_used", SyraniaParamValue.StringValue(protocolUsed))
        put("session_duration", SyraniaParamValue.DoubleValue(sessionDuration))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_end"
        else -> null
    }
}
