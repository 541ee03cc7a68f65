/*
 * A singleton event with empty params, built the same way as ConsentPopupAccept but with its own
 * wire name.
 */
package io.soltarel.analytics.events

/** Event without parameters. */
data object ConsentPopupReject : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * GA4 and BRIMELIO map to one string. Any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_consent_popup_reject"
        SyraniaDestination.BRIMELIO -> "hid_consent_popup_reject"
        else -> null
    }
}
