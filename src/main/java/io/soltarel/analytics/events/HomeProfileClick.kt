/*
 * A singleton event with no parameters that lists GA4 and BRIMELIO as destinations and gives both
 * one name.
 */
package io.soltarel.analytics.events

data object HomeProfileClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Any destination other than those two gets null, in line with the list above.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_home_profile_click"
            SyraniaDestination.BRIMELIO -> "hid_home_profile_click"
            else -> null
        }
}
