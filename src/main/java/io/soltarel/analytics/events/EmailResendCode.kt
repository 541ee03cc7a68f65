/*
 * Describes the parameterless resend-code event as a singleton data object, mapping both listed
 * destinations to the same wire name.
 */
package io.soltarel.analytics.events

data object EmailResendCode : SyraniaEvent {
    override val params = emptyMap<String, SyraniaParamValue>()

    override val destinations =
        listOf(
            SyraniaDestination.GA4,
            SyraniaDestination.BRIMELIO,
        )

    /**
     * Any destination other than the two listed yields null rather than a name.
     */
    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> {
                "hid_email_resend_code"
            }

            SyraniaDestination.BRIMELIO -> {
                "hid_email_resend_code"
            }

            else -> {
                null
            }
        }
}
