package io.soltarel.analytics.events

data object PushNotificationEnable : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Only GA4 and BrimeLio get a wire name; other destinations get null.
     */
    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_push_notification_enable"
        else -> null
    }
}
