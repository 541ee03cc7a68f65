package io.soltarel.analytics.events

/** No params. */
public data object UserManualLogout : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Carries only its name, no params; null for destinations other than GA4 and BRIMELIO.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_manual_logout"
        else -> null
    }
}
