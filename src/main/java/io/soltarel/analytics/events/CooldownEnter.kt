/*
 * A parameterless singleton event sent under one shared name to GA4 and BRIMELIO.
 */
package io.soltarel.analytics.events

/** Event without parameters. */
data object CooldownEnter : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * Destinations outside GA4 and BRIMELIO fall to else and get no name.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_cooldown_enter"
        SyraniaDestination.BRIMELIO -> "hid_cooldown_enter"
        else -> null
    }
}
