/*
 * Defines an event for a dismissed rewarded ad that carries the remaining cooldown in milliseconds
 * as one integer parameter.
 */
package io.soltarel.analytics.events

data class RewardedAdDismissed(val cooldownRemainingMs: Int) : SyraniaEvent {
    /**
     * Fixed at construction, and zero or negative values pass through unchecked.
     */
    override val params: Map<String, SyraniaParamValue> =
        mapOf("cooldown_remaining_ms" to SyraniaParamValue.IntValue(cooldownRemainingMs))
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_dismissed"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_dismissed"
        else -> null
    }
}
