/*
 * A singleton event whose params are always empty. GA4 and BRIMELIO get the same wire name.
 */
package io.soltarel.analytics.events

/** Event without parameters. */
data object ConnectionIssueUnblockNetwork : SyraniaEvent {
    /**
     * A data object is a single instance, so the empty map and the destination list are created
     * once and shared by every use.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_connection_issue_unblock_network"
        SyraniaDestination.BRIMELIO -> "hid_connection_issue_unblock_network"
        else -> null
    }
}
