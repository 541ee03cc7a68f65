/*
 * Defines a parameterless event for showing a rewarded ad, sent to GA4 and BRIMELIO under one wire
 * name.
 */
package io.soltarel.analytics.events

data object RewardedAdShow : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Unlisted destinations yield null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_show"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_show"
        else -> null
    }
}
