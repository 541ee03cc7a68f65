/*
 * Records a trial start for GA4 and BRIMELIO. The four constructor values become params under
 * snake_case keys, built once when the object is created.
 */
package io.soltarel.analytics.events

data class StartTrial(
    val productId: String,
    val planName: String,
    val trialDurationDays: Int,
    val orderId: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("product_id", SyraniaParamValue.StringValue(productId))
        put("plan_name", SyraniaParamValue.StringValue(planName))
        // Only the trial length goes in as an IntValue; the product, plan and order ids are sent
        // as strings.
        put("trial_duration_days", SyraniaParamValue.IntValue(trialDurationDays))
        put("order_id", SyraniaParamValue.StringValue(orderId))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_start_trial"
        else -> null
    }
}
