/*
 * Describes a plan selection as an analytics event that carries device, price and payment details.
 * It is sent to GA4 and BrimeLio under the one name hid_select_plan.
 */
package io.soltarel.analytics.events

public data class SelectPlan(
    val deviceOs: String,
    val currency: String,
    val itemName: String,
    val value: String,
    val paymentMethod: String,
    val specialOffer: Boolean,
    val planType: String? = null,
) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("device_os", SyraniaParamValue.StringValue(deviceOs))
        put("currency", SyraniaParamValue.StringValue(currency))
        put("item_name", SyraniaParamValue.StringValue(itemName))
        // The value is sent as a StringValue, exactly as given, not as a number.
        put("value", SyraniaParamValue.StringValue(value))
        put("payment_method", SyraniaParamValue.StringValue(paymentMethod))
        put("special_offer", SyraniaParamValue.BoolValue(specialOffer))
        // When planType is null, plan_type is left out of the map, so the map holds six entries
        // instead of seven.
        if (planType != null) put("plan_type", SyraniaParamValue.StringValue(planType))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_select_plan"
        SyraniaDestination.BRIMELIO -> "hid_select_plan"
        else -> null
    }
}
