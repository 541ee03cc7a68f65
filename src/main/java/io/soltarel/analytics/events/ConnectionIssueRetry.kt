/*
 * An event with an optional page location, sent under the same name to GA4 and BRIMELIO. The
 * params map is built once, when the object is constructed.
 */
package io.soltarel.analytics.events

/** `page_location` is only sent when it is known. */
data class ConnectionIssueRetry(
    val pageLocation: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // A null pageLocation leaves the key out instead of sending a null value, so
        // ConnectionIssueRetry() has params equal to emptyMap().
        if (pageLocation != null) put(CommonParams.PAGE_LOCATION, SyraniaParamValue.StringValue(pageLocation))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_connection_issue_retry"
        SyraniaDestination.BRIMELIO -> "hid_connection_issue_retry"
        else -> null
    }
}
