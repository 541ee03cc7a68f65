/*
 * A parameterless singleton event, listed for the GA4 and BRIMELIO destinations.
 */
package io.soltarel.analytics.events

data object ProfileVpnSettingClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Returns one shared name for both listed destinations, and null for any destination outside
     * that list.
     */
    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_profile_vpn_setting_click"
        else -> null
    }
}
