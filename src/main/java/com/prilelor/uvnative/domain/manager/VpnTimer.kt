package com.prilelor.uvnative.domain.manager

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds the current elapsed or remaining time in hours, minutes, and seconds.
 *
 * @property hours Current hour component.
 * @property minutes Current minute component.
 * @property seconds Current second component.
 * @property isCountdownMode true if counting down (free user), false if counting up (premium).
 */
@StabilityInferred(parameters = 0)
data class VpnTimer(
    val hours: Long = 0L,
    val minutes: Long = 0L,
    val seconds: Long = 0L,
    val isCountdownMode: Boolean = false
)
