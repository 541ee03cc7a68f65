/*
 * Records a move from one server to another as an event with two string params, sent to GA4 and
 * BrimeLio.
 */
package io.soltarel.analytics.events

public data class ServerSwitch(
    val previousServer: String,
    val newServer: String,
) : SyraniaEvent {

    /**
     * Both params are always present, and buildMap keeps insertion order, so previous_server comes
     * before new_server.
     */
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("previous_server", SyraniaParamValue.StringValue(previousServer))
        put("new_server", SyraniaParamValue.StringValue(newServer))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Any destination other than GA4 and BrimeLio has no name for this event.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_server_switch"
        SyraniaDestination.BRIMELIO -> "hid_server_switch"
        else -> null
    }
}
