/*
 * An event that holds one selected-protocol string, listed for GA4 and BRIMELIO with a shared wire
 * name.
 */
package io.soltarel.analytics.events

data class ProtocolSelect(
    val selectedProtocol: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // The text is stored as given, and it is not checked against any set of known protocol
        // names.
        put("selected_protocol", SyraniaParamValue.StringValue(selectedProtocol))
    }
    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination) = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_protocol_select"
        else -> null
    }
}
