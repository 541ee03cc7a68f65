package io.soltarel.analytics.events

/**
 * Emitted when sending the OTP fails. Distinguished from
 * `OtpIncorrect` (wrong code).
 *
 * Sent to GA4 and BrimeLio.
 * Wire name: `hid_otp_send_error`.
 */
public data class OtpSendError(val message: String? = null) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        // A null message omits the key entirely, leaving params empty rather than holding a blank
        // value.
        message?.let { put("message", SyraniaParamValue.StringValue(it)) }
    }

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Keep in step with destinations, because any other destination gets null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_otp_send_error"
        else -> null
    }
}
