/*
 * Defines an event for a successful rewarded-ad load that carries how long loading took, in
 * milliseconds, as one integer parameter.
 */
package io.soltarel.analytics.events

data class RewardedAdLoadSuccess(val loadDurationMs: Int) : SyraniaEvent {
    /**
     * Stored as passed, with no range check on the duration.
     */
    override val params: Map<String, SyraniaParamValue> =
        mapOf("load_duration_ms" to SyraniaParamValue.IntValue(loadDurationMs))
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_load_success"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_load_success"
        else -> null
    }
}
