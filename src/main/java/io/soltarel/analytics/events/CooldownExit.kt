/*
 * An event with a required free-form exit reason, sent under one name to GA4 and BRIMELIO.
 */
package io.soltarel.analytics.events

/** Sends the reason as `exit_reason`. */
data class CooldownExit(
    val exitReason: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // exitReason is passed through without any check, so an empty string is still sent as
        // exit_reason.
        put("exit_reason", SyraniaParamValue.StringValue(exitReason))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_cooldown_exit"
        SyraniaDestination.BRIMELIO -> "hid_cooldown_exit"
        else -> null
    }
}
