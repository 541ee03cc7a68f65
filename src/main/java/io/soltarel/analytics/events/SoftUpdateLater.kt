/*
 * Defines a parameterless singleton event whose destinations list and wireName branches match, so
 * both listed destinations resolve to "hid_soft_update_later".
 */
package io.soltarel.analytics.events

data object SoftUpdateLater : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_soft_update_later"
        SyraniaDestination.BRIMELIO -> "hid_soft_update_later"
        else -> null
    }
}
