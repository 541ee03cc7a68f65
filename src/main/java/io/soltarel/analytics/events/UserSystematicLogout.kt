/*
 * Describes a logout analytics event that has no parameters and is sent to GA4 and BRIMELIO under
 * one shared wire name.
 */
package io.soltarel.analytics.events

public data object UserSystematicLogout : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Both listed destinations get the same name, and any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_systematic_logout"
        else -> null
    }
}
