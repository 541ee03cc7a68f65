/*
 * Defines a parameterless singleton event that both GA4 and BrimeLio receive as
 * "hid_soft_update_click"; wireName returns null for any other destination.
 */
package io.soltarel.analytics.events

data object SoftUpdateClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_soft_update_click"
        SyraniaDestination.BRIMELIO -> "hid_soft_update_click"
        else -> null
    }
}
