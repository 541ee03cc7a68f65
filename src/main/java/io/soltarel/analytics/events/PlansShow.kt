/*
 * An event that records the page referrer, listed for GA4 and BRIMELIO under one shared wire name.
 */
package io.soltarel.analytics.events

data class PlansShow(
    val pageReferrer: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // The referrer cannot be null, so params always holds exactly one "page_referrer" entry.
        put("page_referrer", SyraniaParamValue.StringValue(pageReferrer))
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_plans_show"
        else -> null
    }
}
