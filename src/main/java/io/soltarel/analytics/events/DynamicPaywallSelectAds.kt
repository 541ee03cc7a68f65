/*
 * Describes the dynamic-paywall ads selection event for SyraniaEvent consumers, sending the
 * paywall name under one key to both listed destinations.
 */
package io.soltarel.analytics.events

data class DynamicPaywallSelectAds(
    val paywallName: String,
) : SyraniaEvent {
    /**
     * Built once at construction from paywallName; body properties like this stay out of the data
     * class equals and hashCode.
     */
    override val params =
        buildMap<String, SyraniaParamValue> {
            put("paywall_name", SyraniaParamValue.StringValue(paywallName))
        }

    override val destinations =
        listOf(
            SyraniaDestination.GA4,
            SyraniaDestination.BRIMELIO,
        )

    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> {
                "hid_dynamic_paywall_select_ads"
            }

            SyraniaDestination.BRIMELIO -> {
                "hid_dynamic_paywall_select_ads"
            }

            else -> {
                null
            }
        }
}
