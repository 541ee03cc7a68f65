package io.soltarel.analytics.events

/** No params. */
public data object UserFeedbackStart : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Same name for GA4 and BRIMELIO; null for any destination outside the list.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_feedback_start"
        else -> null
    }
}
