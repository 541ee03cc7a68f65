package io.soltarel.analytics.events

/** Клик по freemium-уведомлению. */
data object FreemiumNotifClick : SyraniaEvent {
    /**
     * No parameters; GA4 and BrimeLio both receive this empty map.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_freemium_notif_click"
        else -> null
    }
}
