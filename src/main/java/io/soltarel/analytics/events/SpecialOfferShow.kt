/*
 * Defines a parameterless singleton event whose destinations list matches its wireName branches,
 * so each listed destination resolves to "hid_special_offer_show" and any other to null.
 */
package io.soltarel.analytics.events

/**
 * GA4 + BrimeLio only (no Singular).
 */
data object SpecialOfferShow : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_special_offer_show"
        SyraniaDestination.BRIMELIO -> "hid_special_offer_show"
        else -> null
    }
}
