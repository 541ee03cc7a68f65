/*
 * Records an upgrade cancellation for GA4 and BrimeLio as hid_cancel_upgrade, with the page
 * location passed through unchanged.
 */
package io.soltarel.analytics.events

data class CancelUpgrade(val pageLocation: String) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "page_location" to SyraniaParamValue.StringValue(pageLocation),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Other destinations get null, so the name lookup agrees with destinations.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_cancel_upgrade"
        else -> null
    }
}
