package io.soltarel.analytics.events

data object RewardedAdLoadStart : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * GA4 and BrimeLio get the same name; any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_rewarded_ad_load_start"
        SyraniaDestination.BRIMELIO -> "hid_rewarded_ad_load_start"
        else -> null
    }
}
