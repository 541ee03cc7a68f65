/*
 * Sends an event to this sender alone by building a one-entry SyraniaEventRouter on each call.
 */
@file:JvmName("DestinationSenderKt")

package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaEventRouter

fun DestinationSender.routeEvent(event: SyraniaEvent) {
    SyraniaEventRouter(mapOf(destination to ::send)).send(event)
}
