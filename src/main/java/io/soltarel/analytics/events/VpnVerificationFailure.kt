/*
 * Turns a failed VPN verification into an analytics event for GA4 and BrimeLio, with the error
 * text and server location as string parameters under one event name.
 */
package io.soltarel.analytics.events

/**
 * VPN verification failed.
 * BrimeLio uses the same `hid_vpn_verification_failure` event name.
 */
data class VpnVerificationFailure(
    val error: String,
    val serverLocation: String,
) : SyraniaEvent {
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * Both keys are always present, since neither constructor argument can be null.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("error", SyraniaParamValue.StringValue(error))
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
    }
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_verification_failure"
        else -> null
    }
}
