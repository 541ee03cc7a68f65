package io.soltarel.analytics.events

data object PushNotificationReject : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Any destination beyond GA4 and BrimeLio gets null; keep this in step with destinations.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_push_notification_reject"
        SyraniaDestination.BRIMELIO -> "hid_push_notification_reject"
        else -> null
    }
}
