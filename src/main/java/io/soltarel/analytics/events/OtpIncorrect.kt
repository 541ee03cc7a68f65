package io.soltarel.analytics.events

/**
 * Emitted when the entered OTP code is rejected.
 *
 * Wire name: `hid_otp_incorrect`.
 */
public data class OtpIncorrect(
    val otpErrorMessage: String,
) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        // The message is always sent, so params always hold exactly one entry.
        put("otp_error_message", SyraniaParamValue.StringValue(otpErrorMessage))
    }

    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Destinations other than GA4 and BrimeLio get null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
        -> "hid_otp_incorrect"
        else -> null
    }
}
