/*
 * An event with no parameters, listed for GA4 and BrimeLio, which both receive
 * hid_force_update_quit. wireName returns null for Singular and Backend, so the router skips them.
 */
package io.soltarel.analytics.events

data object ForceUpdateQuit : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_force_update_quit"
        else -> null
    }
}
