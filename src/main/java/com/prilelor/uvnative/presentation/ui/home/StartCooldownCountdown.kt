/*
 * Ticks the ad cooldown once a second and writes the remaining milliseconds into home state. It
 * runs until the stored start time is cleared or the duration, read once at the start, runs out.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun HomeViewModel.startCooldownCountdown() {
    viewModelScope.launch {
        val totalDurationMs = storageService
            .getMmkvLong(600_000, "ADVERTISEMENT_COOLDOWN_DURATION_MS")

        while (isActive) {
            val savedStartMs = storageService.prefs.getLong("COOLDOWN_START_MS", 0L)
            // A cleared start time ends the loop without calling stopCooldown.
            if (savedStartMs == 0L) break

            val elapsedMs = System.currentTimeMillis() - savedStartMs
            val remainingMs = totalDurationMs - elapsedMs

            if (remainingMs <= 0L) {
                stopCooldown("timer_expired")
                break
            }

            homeState.value = homeState.value.copy(cooldownRemainingMs = remainingMs)
            delay(1_000)
        }
    }
}
