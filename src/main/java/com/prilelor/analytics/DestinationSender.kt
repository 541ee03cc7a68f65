/*
 * Lets a backend receive wire-format events bound for one destination.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaDestination
import io.soltarel.analytics.events.SyraniaWireEvent

interface DestinationSender {
    val destination: SyraniaDestination
    fun send(event: SyraniaWireEvent)
}
