/*
 * Reports the start of a trial for a product and plan, with its length in days and its order id,
 * as an event meant for Singular alone.
 */
package io.soltarel.analytics.events

public data class SngStartTrial(
    val productId: String,
    val planName: String,
    val trialDurationDays: Int,
    val orderId: String,
) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("product_id", SyraniaParamValue.StringValue(productId))
        put("plan_name", SyraniaParamValue.StringValue(planName))
        // trialDurationDays is the only numeric param here, so it goes out as an IntValue and the
        // rest go out as strings.
        put("trial_duration_days", SyraniaParamValue.IntValue(trialDurationDays))
        put("order_id", SyraniaParamValue.StringValue(orderId))
    }

    /**
     * Sent only to Singular; wireName returns null for GA4, BrimeLio and every other destination.
     */
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.SINGULAR)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.SINGULAR -> "sng_start_trial"
        else -> null
    }
}
