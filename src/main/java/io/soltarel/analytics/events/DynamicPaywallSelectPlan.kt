/*
 * Describes the dynamic-paywall plan selection event, with the paywall name as its single
 * parameter and one identical wire name for both listed destinations.
 */
package io.soltarel.analytics.events

data class DynamicPaywallSelectPlan(
    val paywallName: String,
) : SyraniaEvent {
    override val params =
        buildMap<String, SyraniaParamValue> {
            put("paywall_name", SyraniaParamValue.StringValue(paywallName))
        }

    override val destinations =
        listOf(
            SyraniaDestination.GA4,
            SyraniaDestination.BRIMELIO,
        )

    /**
     * Returns null for any destination outside the two listed, so the when covers every
     * SyraniaDestination value.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> {
                "hid_dynamic_paywall_select_plan"
            }

            SyraniaDestination.BRIMELIO -> {
                "hid_dynamic_paywall_select_plan"
            }

            else -> {
                null
            }
        }
}
