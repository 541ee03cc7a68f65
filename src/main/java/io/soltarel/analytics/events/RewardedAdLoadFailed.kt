/*
 * Defines an event for a failed rewarded-ad load that carries the failure text as the single
 * "reason" parameter.
 */
package io.soltarel.analytics.events

data class RewardedAdLoadFailed(val reason: String) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> =
        mapOf("reason" to SyraniaParamValue.StringValue(reason))
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Mirrors the destinations list, so any unlisted destination yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_load_failed"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_load_failed"
        else -> null
    }
}
