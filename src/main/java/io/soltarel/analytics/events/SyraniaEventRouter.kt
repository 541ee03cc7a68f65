/*
 * Sends one event to the registered sender of each of its destinations, in list order, as wire
 * events that share the same params map.
 */
package io.soltarel.analytics.events

/** Маршрутизатор событий. */
class SyraniaEventRouter(
    private val senders: Map<SyraniaDestination, (SyraniaWireEvent) -> Unit>,
) {
    fun send(event: SyraniaEvent) {
        val params = event.params
        for (destination in event.destinations) {
            // A destination is skipped with no error when it has no registered sender or no wire
            // name.
            val sender = senders[destination] ?: continue
            val name = event.wireName(destination) ?: continue
            sender.invoke(
                SyraniaWireEvent(destination = destination, name = name, params = params),
            )
        }
    }
}
