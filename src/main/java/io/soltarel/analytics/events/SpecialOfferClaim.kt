/*
 * Defines a parameterless singleton event sent to GA4 and BrimeLio under one name,
 * "hid_special_offer_claim", with null returned for destinations outside that list.
 */
package io.soltarel.analytics.events

data object SpecialOfferClaim : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_special_offer_claim"
        SyraniaDestination.BRIMELIO -> "hid_special_offer_claim"
        else -> null
    }
}
