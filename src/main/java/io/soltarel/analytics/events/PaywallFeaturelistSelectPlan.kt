package io.soltarel.analytics.events

/**
 * Fired when the user picks a plan on the feature-list paywall.
 *
 * Wire name: `hid_paywall_featurelist_select_plan`.
 */
public data object PaywallFeaturelistSelectPlan : SyraniaEvent {

    /**
     * No params, so which plan was picked is not recorded.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * GA4 and BrimeLio share one name, and other destinations get null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_paywall_featurelist_select_plan"
        else -> null
    }
}
