package io.soltarel.analytics.events

data class AuthMethodSelect(val authMethod: AuthMethod) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "auth_method" to SyraniaParamValue.StringValue(authMethod.wireValue),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Any destination other than GA4 or BrimeLio gets null, in line with the destinations list.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_auth_method_select"
        else -> null
    }
}
