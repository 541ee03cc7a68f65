/*
 * An event that maps its constructor fields to snake_case params, listed for GA4 and BRIMELIO
 * under one shared wire name.
 */
package io.soltarel.analytics.events

data class Purchase(
    val currency: String,
    val deviceOs: String,
    val itemName: String,
    val value: String,
    val paymentMethod: String,
    val specialOffer: Boolean,
    val trialUsed: Boolean,
    val appVersion: String,
    val planType: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("currency", SyraniaParamValue.StringValue(currency))
        put("device_os", SyraniaParamValue.StringValue(deviceOs))
        put("item_name", SyraniaParamValue.StringValue(itemName))
        // The value goes through as a string and is not parsed as a number, so its format is
        // whatever the caller supplies.
        put("value", SyraniaParamValue.StringValue(value))
        put("payment_method", SyraniaParamValue.StringValue(paymentMethod))
        // The two flags use BoolValue and are the only params here that are not strings.
        put("special_offer", SyraniaParamValue.BoolValue(specialOffer))
        put("trial_used", SyraniaParamValue.BoolValue(trialUsed))
        put("app_version", SyraniaParamValue.StringValue(appVersion))
        // Without a planType, the "plan_type" key is left out, which gives eight entries instead
        // of nine.
        planType?.let { put("plan_type", SyraniaParamValue.StringValue(it)) }
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_purchase"
        else -> null
    }
}
