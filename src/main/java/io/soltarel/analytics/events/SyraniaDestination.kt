/*
 * Lists the analytics targets events can be routed to, each with a lowercase key.
 */
package io.soltarel.analytics.events

/** Куда маршрутизировать событие. */
enum class SyraniaDestination(val key: String) {
    GA4("ga4"),
    BRIMELIO("brimelio"),
    SINGULAR("singular"),
    BACKEND("backend"),
}
