/*
 * A parameterless singleton event, listed for the GA4 and BRIMELIO destinations only.
 */
package io.soltarel.analytics.events

data object PaywallRatedSelectPlan : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Both listed destinations return the same name, and any destination outside the list gets
     * null.
     */
    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_paywall_rated_select_plan"
        else -> null
    }
}
