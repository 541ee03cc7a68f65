/*
 * Runs a once-a-second loop on the application scope that turns the time since a given start into
 * a TimerState. Free users get the time left of the stored watchAdPeriod, plus a disconnect flag
 * once it runs out, while premium users get the time elapsed. startTimer replaces any running
 * loop, and stop cancels it and restores the default state.
 */
package com.prilelor.uvnative.domain.manager

import com.prilelor.uvnative.di.ApplicationScope
import com.syrania.library.network.storage.NewStorageService
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class ConnectionTimerManagerImpl @Inject constructor(
    private val storageService: NewStorageService,
    @ApplicationScope private val coroutineScope: CoroutineScope
) : ConnectionTimerManager {

    private var timerJob: Job? = null
    private val _timerState = MutableStateFlow(TimerState())
    override val timerState: StateFlow<TimerState> = _timerState.asStateFlow()

    override fun startTimer(startTimeMillis: Long) {
        // Cancelling first keeps a single loop writing to _timerState when startTimer is called
        // again.
        timerJob?.cancel()
        timerJob = coroutineScope.launch {
            while (isActive) {
                val elapsed = System.currentTimeMillis() - startTimeMillis
                // Both premium status and the period are reread every tick, so a change applies
                // within about a second.
                val isPremium = storageService.getMmkvBoolean("profileIsPremium", false)
                val isCountdown = !isPremium
                val watchAdPeriod = storageService.getMmkvLong(1_800_000L, "watchAdPeriod")
                val rawTime = if (isCountdown) {
                    (watchAdPeriod - elapsed).coerceAtLeast(0L)
                } else {
                    elapsed
                }
                // The flag is only raised here, and observers must do the disconnecting. For
                // example, a period of 1_800_000 with 1_900_000 elapsed gives a rawTime of 0 and a
                // flag of true.
                val shouldDisconnect = isCountdown && elapsed >= watchAdPeriod
                // For example, a rawTime of 3_725_000 ms gives hours 1, minutes 62 - 60 = 2 and
                // seconds 3_725 - 3_720 = 5, shown as 01 : 02 : 05, and hours never wrap at 24.
                val hours = TimeUnit.MILLISECONDS.toHours(rawTime)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(rawTime) -
                        TimeUnit.HOURS.toMinutes(hours)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(rawTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(rawTime))

                val formattedTime = String.format(
                    Locale.ENGLISH,
                    "%02d : %02d : %02d",
                    hours,
                    minutes,
                    seconds
                )

                _timerState.value = TimerState(
                    formattedTime = formattedTime,
                    vpnTimer = VpnTimer(hours, minutes, seconds, isCountdown),
                    elapsedMillis = elapsed,
                    shouldDisconnect = shouldDisconnect,
                    isRunning = true
                )

                // Because elapsed is taken from the wall clock on each tick, delay jitter never
                // accumulates.
                delay(1000)
            }
        }
    }

    override fun stop() {
        timerJob?.cancel()
        timerJob = null
        _timerState.value = TimerState()
    }
}
