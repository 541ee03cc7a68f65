package io.soltarel.analytics.events

data object InvitationCodeSuccess : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * GA4 and BRIMELIO both receive this exact name. All other destinations get null, so those two
     * are the only ones named.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> "hid_invitation_code_success"
            SyraniaDestination.BRIMELIO -> "hid_invitation_code_success"
            else -> null
        }
}
