/*
 * Defines a parameterless event for copying a referral code, named identically for GA4 and
 * BRIMELIO.
 */
package io.soltarel.analytics.events

data object ReferralCodeCopy : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Both listed destinations map to one string, and any unlisted one yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_referral_code_copy"
        SyraniaDestination.BRIMELIO -> "hid_referral_code_copy"
        else -> null
    }
}
