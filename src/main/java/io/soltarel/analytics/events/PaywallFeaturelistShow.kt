/*
 * Defines a parameterless singleton event for the feature-list paywall being shown, sent to GA4
 * and BrimeLio.
 */
package io.soltarel.analytics.events

/**
 * Fired when the feature-list paywall is presented.
 *
 * Wire name: `hid_paywall_featurelist_show`.
 */
public data object PaywallFeaturelistShow : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        // Other destinations get null, so changes here must match the destinations list.
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_paywall_featurelist_show"
        else -> null
    }
}
