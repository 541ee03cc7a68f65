/*
 * An event with an optional error text, sent to GA4 and BRIMELIO under one shared wire name.
 */
package io.soltarel.analytics.events

data class PlansNotAvailable(
    val error: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // A null error leaves out the "error" key, so params can be an empty map.
        error?.let { put("error", SyraniaParamValue.StringValue(it)) }
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_plans_not_available"
        else -> null
    }
}
