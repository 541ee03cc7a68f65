package io.soltarel.analytics.events

/**
 * Fired when a failed payment verification is retried.
 *
 * Wire name: `hid_payment_verify_failed_retry`.
 */
public data object PaymentVerifyFailedRetry : SyraniaEvent {

    /**
     * Sent with no params, so repeated retries cannot be told apart by payload.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Any destination other than GA4 and BrimeLio yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_payment_verify_failed_retry"
        else -> null
    }
}
