/*
 * Models the user-signup analytics event, sent to GA4 and BRIMELIO under a single wire name with a
 * required method and an optional referral code.
 */
package io.soltarel.analytics.events

public data class UserSignup(
    val signupMethod: String,
    val referralCode: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("signup_method", SyraniaParamValue.StringValue(signupMethod))
        // Without a referral code the key is omitted, leaving signup_method as the only parameter.
        referralCode?.let { put("referral_code", SyraniaParamValue.StringValue(it)) }
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Null outside GA4 and BRIMELIO.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_signup"
        else -> null
    }
}
