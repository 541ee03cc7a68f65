/*
 * An event with empty parameters whose destination list and wire-name mapping both name only GA4
 * and BrimeLio. Each of them receives hid_force_update_show.
 */
package io.soltarel.analytics.events

data object ForceUpdateShow : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_force_update_show"
        else -> null
    }
}
