package com.prilelor.uvnative.domain.manager

import kotlinx.coroutines.flow.StateFlow

/**
 * Manager interface for VPN connection timer state.
 * Exposes reactive timer state for observers.
 */
interface ConnectionTimerManager {
    /**
     * Starts the timer from the given start time.
     * For free users: counts down from watchAdPeriod to 0.
     * For premium users: counts up from 0.
     */
    fun startTimer(startTimeMillis: Long)

    /** Stops the timer and resets state. */
    fun stop()

    /** Observable timer state for UI. */
    val timerState: StateFlow<TimerState>
}
