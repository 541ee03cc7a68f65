/*
 * An event with a required page location and issue kind. Both are written into params when the
 * object is constructed. wireName gives the same name for GA4 and BRIMELIO and null for any other
 * destination.
 */
package io.soltarel.analytics.events

/** `connection_issue_type` carries the wire value of [ConnectionIssueType]. */
data class ConnectionIssueShow(
    val pageLocation: String,
    val connectionIssueType: ConnectionIssueType,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put(CommonParams.PAGE_LOCATION,      SyraniaParamValue.StringValue(pageLocation))
        // The enum's wireValue is sent, not its Kotlin name, so API_ERROR goes out as "api_error".
        // The key is a literal string here, not a CommonParams constant.
        put("connection_issue_type",         SyraniaParamValue.StringValue(connectionIssueType.wireValue))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_connection_issue_show"
        SyraniaDestination.BRIMELIO -> "hid_connection_issue_show"
        else -> null
    }
}
