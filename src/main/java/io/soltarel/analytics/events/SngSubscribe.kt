/*
 * Defines a subscription event bound only for Singular. Its seven constructor values are wrapped
 * once, at construction, into typed parameter values under snake_case keys. wireName returns
 * "sng_subscribe" for Singular and null for any other destination.
 */
package io.soltarel.analytics.events

data class SngSubscribe(
    val orderId: String,
    val productId: String,
    val planName: String,
    val billingPeriod: String,
    val currency: String,
    val revenue: Double,
    val trialConverted: Boolean,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("order_id", SyraniaParamValue.StringValue(orderId))
        put("product_id", SyraniaParamValue.StringValue(productId))
        put("plan_name", SyraniaParamValue.StringValue(planName))
        put("billing_period", SyraniaParamValue.StringValue(billingPeriod))
        put("currency", SyraniaParamValue.StringValue(currency))
        // Only revenue and trialConverted keep their own types; the other five fields, including
        // currency and billingPeriod, are sent as strings.
        put("revenue", SyraniaParamValue.DoubleValue(revenue))
        put("trial_converted", SyraniaParamValue.BoolValue(trialConverted))
    }
    override val destinations = listOf(SyraniaDestination.SINGULAR)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.SINGULAR -> "sng_subscribe"
        else -> null
    }
}
