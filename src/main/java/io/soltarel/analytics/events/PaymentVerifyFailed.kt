package io.soltarel.analytics.events

/**
 * Fired when payment verification fails. `error` is sent as a param
 * when present.
 *
 * Wire name: `hid_payment_verify_failed`.
 */
public data class PaymentVerifyFailed(val error: String? = null) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        // The key is added only when error is non-null, so a null error sends the event with no
        // params.
        error?.let { put("error", SyraniaParamValue.StringValue(it)) }
    }

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Any other destination returns null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_payment_verify_failed"
        else -> null
    }
}
