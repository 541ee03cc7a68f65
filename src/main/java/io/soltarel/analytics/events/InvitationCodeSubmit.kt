/*
 * A singleton event with no parameters that names GA4 and BRIMELIO as destinations and gives each
 * the same wire name.
 */
package io.soltarel.analytics.events

data object InvitationCodeSubmit : SyraniaEvent {
    /**
     * Empty, so no values besides the name go with either destination.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_invitation_code_submit"
            SyraniaDestination.BRIMELIO -> "hid_invitation_code_submit"
            else -> null
        }
}
