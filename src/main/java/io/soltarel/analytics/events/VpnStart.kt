package io.soltarel.analytics.events

/**
 * VPN connection started.
 * BrimeLio uses the same `hid_vpn_start` event name.
 */
data class VpnStart(
    val serverLocation: String,
    val protocolUsed: String,
    val connectionType: String,
    val deviceType: DeviceType? = null,
    val timeMap: Double,
) : SyraniaEvent {
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
        put("protocol_used", SyraniaParamValue.StringValue(protocolUsed))
        put("connection_type", SyraniaParamValue.StringValue(connectionType))
        // Device type is left out of the map entirely when null, rather than sent as an empty
        // value.
        deviceType?.let { put("device_type", SyraniaParamValue.StringValue(it.wireValue)) }
        put("time_map", SyraniaParamValue.DoubleValue(timeMap))
    }
    /**
     * Any destination other than GA4 or BrimeLio gets null here, so both listed targets share one
     * name.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_start"
        else -> null
    }
}
