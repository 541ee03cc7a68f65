/*
 * Models a manual VPN disconnect for GA4 and BRIMELIO, with a required duration and location plus
 * three optional details, under one wire name.
 */
package io.soltarel.analytics.events

public data class VpnManuallyEnd(
    val sessionDuration: Double,
    val serverLocation: String,
    val disconnectReason: String? = null,
    val connectionType: String? = null,
    val dataUsage: Double? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("session_duration", SyraniaParamValue.DoubleValue(sessionDuration))
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
        // Each optional value is added only when it is non-null, so with all three omitted, params
        // holds just session_duration and server_location.
        disconnectReason?.let { put("disconnect_reason", SyraniaParamValue.StringValue(it)) }
        connectionType?.let { put("connection_type", SyraniaParamValue.StringValue(it)) }
        dataUsage?.let { put("data_usage", SyraniaParamValue.DoubleValue(it)) }
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Any destination other than the two listed gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_manually_end"
        else -> null
    }
}
