/*
 * Logs a trial click to GA4 and BRIMELIO. The page location, device OS and app version each go in
 * as a string param, in that order.
 */
package io.soltarel.analytics.events

data class TrialClick(
    val pageLocation: String,
    val deviceOs: String,
    val appVersion: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("page_location", SyraniaParamValue.StringValue(pageLocation))
        put("device_os", SyraniaParamValue.StringValue(deviceOs))
        put("app_version", SyraniaParamValue.StringValue(appVersion))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Only the two listed destinations get a name; any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_trial_click"
        else -> null
    }
}
