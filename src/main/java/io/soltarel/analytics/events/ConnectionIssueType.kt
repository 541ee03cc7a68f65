/*
 * Maps each issue kind to the lowercase string that ConnectionIssueShow sends as
 * connection_issue_type.
 */
package io.soltarel.analytics.events

/** Wire enum for [ConnectionIssueShow.connectionIssueType]. */
enum class ConnectionIssueType(val wireValue: String) {
    INTERNET("internet"),
    API_ERROR("api_error"),
    DOMAIN_FALLBACK("domain_fallback"),
    TRAFFIC_BLOCKED("traffic_blocked"),
}
