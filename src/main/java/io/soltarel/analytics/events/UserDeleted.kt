/*
 * Models the user-deleted analytics event, carrying one user_id parameter and sending the same
 * wire name to GA4 and BRIMELIO.
 */
package io.soltarel.analytics.events

public data class UserDeleted(
    val userId: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("user_id", SyraniaParamValue.StringValue(userId))
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Any other destination yields null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_deleted"
        else -> null
    }
}
