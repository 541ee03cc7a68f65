package com.prilelor.uvnative.domain.manager

import androidx.compose.runtime.internal.StabilityInferred

/**
 * State emitted by [ConnectionTimerManager] to drive UI updates.
 */
@StabilityInferred(parameters = 0)
data class TimerState(
    val formattedTime: String = "00 : 00 : 00",
    val vpnTimer: VpnTimer = VpnTimer(),
    val elapsedMillis: Long = 0L,
    val shouldDisconnect: Boolean = false,
    val isRunning: Boolean = false
)
