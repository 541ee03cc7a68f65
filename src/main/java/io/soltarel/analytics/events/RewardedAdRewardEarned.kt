/*
 * Defines an event for an earned rewarded-ad reward that carries the remaining cooldown in
 * milliseconds as one integer parameter.
 */
package io.soltarel.analytics.events

data class RewardedAdRewardEarned(val cooldownRemainingMs: Int) : SyraniaEvent {
    /**
     * Shares its key with RewardedAdDismissed, so both events report cooldown under the same name.
     */
    override val params: Map<String, SyraniaParamValue> =
        mapOf("cooldown_remaining_ms" to SyraniaParamValue.IntValue(cooldownRemainingMs))
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_reward_earned"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_reward_earned"
        else -> null
    }
}
