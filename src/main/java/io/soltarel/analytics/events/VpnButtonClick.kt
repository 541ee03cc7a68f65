/*
 * Records a VPN button click for GA4 and BRIMELIO, with the server location and device OS as its
 * two string parameters under one wire name.
 */
package io.soltarel.analytics.events

public data class VpnButtonClick(
    val serverLocation: String,
    val deviceOs: String,
) : SyraniaEvent {
    /**
     * Both keys are always present, since neither constructor value is nullable.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("server_location", SyraniaParamValue.StringValue(serverLocation))
        put("device_os", SyraniaParamValue.StringValue(deviceOs))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_vpn_button_click"
        else -> null
    }
}
