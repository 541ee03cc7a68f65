/*
 * Describes a sign-in dismissal sent to GA4 and BrimeLio as hid_auth_dismissed, where the method
 * is optional.
 */
package io.soltarel.analytics.events

data class AuthDismissed(val authMethod: AuthMethod? = null) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // With no method, params stays empty rather than holding a null entry.
        if (authMethod != null) put("auth_method", SyraniaParamValue.StringValue(authMethod.wireValue))
    }
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_auth_dismissed"
        else -> null
    }
}
