package io.soltarel.analytics.events

/**
 * Emitted when the maintenance error dialog becomes visible.
 *
 * Sent to GA4 and BrimeLio only.
 * Wire names: `hid_maintenance_error_show`.
 */
@Deprecated("Emitter exists in v6.6.25 but no UI trigger reaches it. Marked deprecated v6.6.46 K4.0.")
public data class MaintenanceErrorShow(val reasonCode: String) : SyraniaEvent {

    /**
     * reason_code is always present, and its value is passed through unchanged.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("reason_code", SyraniaParamValue.StringValue(reasonCode))
    }

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Must cover every entry in destinations, because any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_maintenance_error_show"
        else -> null
    }
}
