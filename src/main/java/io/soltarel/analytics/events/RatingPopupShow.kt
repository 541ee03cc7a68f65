/*
 * Defines a parameterless analytics event for the rating popup being shown, sent to GA4 and
 * BRIMELIO under one wire name.
 */
package io.soltarel.analytics.events

data object RatingPopupShow : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Returns null for any destination outside the two listed above.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rating_popup_show"
        SyraniaDestination.BRIMELIO -> "hid_rating_popup_show"
        else -> null
    }
}
