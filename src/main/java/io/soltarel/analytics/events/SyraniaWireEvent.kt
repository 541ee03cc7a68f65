/*
 * Holds one event's name and params, resolved for a single destination.
 */
package io.soltarel.analytics.events

data class SyraniaWireEvent(
    val destination: SyraniaDestination,
    val name: String,
    val params: Map<String, SyraniaParamValue>,
)
