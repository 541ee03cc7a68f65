/*
 * Turns a successful VPN verification into an analytics event for GA4 and BrimeLio, with the ping
 * as an integer and the server location as a string.
 */
package io.soltarel.analytics.events

/**
 * VPN verification succeeded.
 * BrimeLio uses the same `hid_vpn_verification_success` event name.
 */
data class VpnVerificationSuccess(
    val ping: Int,
    val serverLocation: String,
) : SyraniaEvent {
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("ping", SyraniaParamValue.IntValue(ping))
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
    }
    /**
     * Any destination other than the two listed gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_verification_success"
        else -> null
    }
}
