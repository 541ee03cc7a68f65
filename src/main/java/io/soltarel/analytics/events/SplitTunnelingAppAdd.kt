package io.soltarel.analytics.events

/**
 * Direction-specific event pair (add/remove): separate type per
 * direction (no `direction` param).
 *
 * GA4 + BrimeLio funnel telemetry. No Singular.
 */
data class SplitTunnelingAppAdd(val itemId: String) : SyraniaEvent {
    /**
     * Only item_id is kept, because the add direction lives in the type and wire name rather than
     * in a param.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("item_id", SyraniaParamValue.StringValue(itemId))
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_split_tunneling_app_add"
        SyraniaDestination.BRIMELIO -> "hid_split_tunneling_app_add"
        else -> null
    }
}
