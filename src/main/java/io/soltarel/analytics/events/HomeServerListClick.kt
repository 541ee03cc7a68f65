/*
 * A singleton event with no parameters whose destination list and wireName mapping both cover just
 * GA4 and BRIMELIO.
 */
package io.soltarel.analytics.events

data object HomeServerListClick : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Both destinations map to the same string. A destination added to the list also needs a
     * branch here, or it resolves to null.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_home_server_list_click"
            SyraniaDestination.BRIMELIO -> "hid_home_server_list_click"
            else -> null
        }
}
