/*
 * Reports a failed sign-in to GA4 and BrimeLio as hid_auth_error, carrying the method's wireValue
 * and the error message as given.
 */
package io.soltarel.analytics.events

data class AuthError(
    val authMethod: AuthMethod,
    val authErrorMessage: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "auth_method" to SyraniaParamValue.StringValue(authMethod.wireValue),
        "auth_error_message" to SyraniaParamValue.StringValue(authErrorMessage),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Any other destination gets null, matching the destinations list.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_auth_error"
        else -> null
    }
}
