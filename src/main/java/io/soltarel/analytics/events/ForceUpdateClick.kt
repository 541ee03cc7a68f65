package io.soltarel.analytics.events

/**
 * Carries no parameters and is sent under the same name to GA4 and BrimeLio only.
 */
data object ForceUpdateClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_force_update_click"
        else -> null
    }
}
