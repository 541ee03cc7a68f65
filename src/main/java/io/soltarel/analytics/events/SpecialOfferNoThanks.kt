/*
 * Defines a parameterless singleton event listed for GA4 and BrimeLio. As a data object it has a
 * single instance, so every send reuses the same empty params map.
 */
package io.soltarel.analytics.events

data object SpecialOfferNoThanks : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * GA4 and BrimeLio share one name; unlisted destinations get null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_special_offer_no_thanks"
        SyraniaDestination.BRIMELIO -> "hid_special_offer_no_thanks"
        else -> null
    }
}
