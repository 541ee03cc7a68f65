/*
 * Models a feedback-submitted event for GA4 and BRIMELIO, with an optional category.
 */
package io.soltarel.analytics.events

public data class UserFeedbackSubmitted(
    val feedbackCategory: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // A null category leaves the key out entirely, so the map is empty rather than holding a
        // null value.
        feedbackCategory?.let { put("feedback_category", SyraniaParamValue.StringValue(it)) }
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_feedback_submitted"
        else -> null
    }
}
