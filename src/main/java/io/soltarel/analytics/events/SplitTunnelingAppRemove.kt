package io.soltarel.analytics.events

/**
 * See [SplitTunnelingAppAdd] for param/convention notes.
 *
 * GA4 + BrimeLio funnel telemetry only. No Singular.
 */
data class SplitTunnelingAppRemove(val itemId: String) : SyraniaEvent {
    /**
     * Keep this key matching SplitTunnelingAppAdd's item_id so that add and remove carry the same
     * field.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("item_id", SyraniaParamValue.StringValue(itemId))
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * Null outside GA4 and BrimeLio.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_split_tunneling_app_remove"
        SyraniaDestination.BRIMELIO -> "hid_split_tunneling_app_remove"
        else -> null
    }
}
