/*
 * Defines an event that carries the shared referral code as one string parameter, sent to GA4 and
 * BRIMELIO under one name.
 */
package io.soltarel.analytics.events

data class ReferralCodeShare(val referralCode: String) : SyraniaEvent {
    /**
     * Built once at construction, so an empty code still yields a "referral_code" entry.
     */
    override val params: Map<String, SyraniaParamValue> =
        mapOf("referral_code" to SyraniaParamValue.StringValue(referralCode))
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_referral_code_share"
        SyraniaDestination.BRIMELIO -> "hid_referral_code_share"
        else -> null
    }
}
