package io.soltarel.analytics.events

/**
 * Sent to GA4 and BrimeLio under the same name; wireName gives null for any other destination.
 */
public data class RewardedAdTap(val cooldownRemainingMs: Int) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        // The remaining cooldown is sent as an Int of milliseconds.
        put("cooldown_remaining_ms", SyraniaParamValue.IntValue(cooldownRemainingMs))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_tap"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_tap"
        else -> null
    }
}
