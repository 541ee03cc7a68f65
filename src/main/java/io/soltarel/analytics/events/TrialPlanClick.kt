/*
 * Models the trial-plan click analytics event: its six constructor values become a keyed parameter
 * map, and one wire name serves both destinations it lists.
 */
package io.soltarel.analytics.events

public data class TrialPlanClick(
    val pageReferrer: String,
    val value: String,
    val itemName: String,
    val deviceOs: String,
    val appVersion: String,
    val specialOffer: Boolean,
) : SyraniaEvent {
    /**
     * Filled once when the instance is made, so all six keys are always present; only
     * special_offer is a BoolValue, and value is sent as a string.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("page_referrer", SyraniaParamValue.StringValue(pageReferrer))
        put("value", SyraniaParamValue.StringValue(value))
        put("item_name", SyraniaParamValue.StringValue(itemName))
        put("device_os", SyraniaParamValue.StringValue(deviceOs))
        put("app_version", SyraniaParamValue.StringValue(appVersion))
        put("special_offer", SyraniaParamValue.BoolValue(specialOffer))
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Any destination besides GA4 and BRIMELIO yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_trial_plan_click"
        else -> null
    }
}
