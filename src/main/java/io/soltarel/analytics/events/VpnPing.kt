/*
 * Reports a measured VPN ping and the server name to GA4 and BRIMELIO as one event with an integer
 * and a string parameter.
 */
package io.soltarel.analytics.events

public data class VpnPing(
    val ping: Int,
    val serverName: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("ping", SyraniaParamValue.IntValue(ping))
        put("server_name", SyraniaParamValue.StringValue(serverName))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Both destinations share one wire name, and any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_ping"
        else -> null
    }
}
