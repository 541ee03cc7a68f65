/*
 * Keeps a volatile flag that every thread sees at once and a Unit event flow that replays its
 * latest emission to new collectors; since overflow drops the oldest event, an emit never
 * suspends.
 */
package com.oblenor.library.network.storage

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Volatile
var loggedOut = false
val logOutEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
