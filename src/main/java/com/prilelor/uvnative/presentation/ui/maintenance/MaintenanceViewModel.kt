/*
 * Loads maintenance info when the view model is created, keeps refreshing it, and exposes the
 * result as Compose state for the maintenance page. After a successful first load, it polls at the
 * server-given interval when one is provided. After a failed first load, it resets to a
 * non-loading default and retries every minute. Each successful result goes through applyInfo. The
 * state is always replaced through copy or a new instance, never mutated.
 */
package com.prilelor.uvnative.presentation.ui.maintenance

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.network.MaintenanceInterceptor
import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.entity.maintenance.MaintenanceInfo
import com.prilelor.uvnative.data.repository.maintenance.MaintenanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val maintenanceRepository: MaintenanceRepository
) : ViewModel() {

    /**
     * applyInfo checks this job so that repeated polls do not start a second countdown while one
     * is still active.
     */
    private var timerJob: Job? = null

    private val _state = mutableStateOf(MaintenanceState())
    val state: State<MaintenanceState> = _state

    init {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            val resource = maintenanceRepository.getMaintenance()
            if (resource is Resource.Success) {
                val info = requireNotNull(resource.data)
                _state.value = _state.value.copy(isLoading = false)
                applyInfo(info)

                // A null interval means no periodic refresh follows a successful first load.
                val interval = info.pollingIntervalSeconds
                if (interval != null) {
                    viewModelScope.launch {
                        while (true) {
                            // The interval is in seconds, so 30 becomes a 30000 ms delay; the loop
                            // ends only when viewModelScope is cancelled.
                            delay(interval.toLong() * 1000L)
                            val next = maintenanceRepository.getMaintenance()
                            // A failed poll is ignored and the previous state is kept.
                            if (next is Resource.Success) applyInfo(requireNotNull(next.data))
                        }
                    }
                }
            }

            if (resource is Resource.Error) {
                _state.value = _state.value.copy(isLoading = false)
                // This replaces the whole state with defaults, so isLoading ends false and every
                // other field is reset.
                _state.value = MaintenanceState(isLoading = false)

                viewModelScope.launch {
                    while (true) {
                        delay(60_000L) // 60 seconds
                        val retry = maintenanceRepository.getMaintenance()
                        if (retry is Resource.Success) {
                            applyInfo(requireNotNull(retry.data))
                        }
                    }
                }
            }
        }
    }

    private fun MaintenanceViewModel.applyInfo(info: MaintenanceInfo) {
        // When no maintenance exists, the shared interceptor flag is cleared and the screen state
        // is left as it was.
        if (!info.exist) {
            MaintenanceInterceptor.maintenanceState.value = false
            return
        }

        // This converts epoch millis to whole seconds remaining; a lift time 90,500 ms ahead gives
        // 90.
        val totalSeconds = if (info.hasFutureLiftTime()) {
            val now = System.currentTimeMillis()
            ((info.estimatedLiftTime ?: 0L) - now) / 1000
        } else {
            1800 // 30 minutes
        }

        val finalTotalSeconds =
            if (info.hasFutureLiftTime()) {
                // A lift time that has already passed becomes 0, which makes the countdown range
                // below empty.
                if (totalSeconds.toInt() < 0) 0 else totalSeconds.toInt()
            } else {
                1800
            }
        if (info.hasFutureLiftTime() && (timerJob == null || !timerJob!!.isActive)) {
            timerJob = viewModelScope.launch {
                (1..finalTotalSeconds).asFlow().onEach {
                    val remaining = maxOf(0, finalTotalSeconds - it)
                    val hours = remaining / 3600
                    val minutes = (remaining % 3600) / 60
                    val seconds = remaining % 60
                    _state.value = _state.value.copy(
                        estimatedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    )
                    delay(1000)
                }.collect()
            }
        }

        // This runs for every existing-maintenance result, so polls refresh the copy and showTimer
        // even while an older countdown keeps running.
        _state.value = _state.value.copy(
            isLoading = false,
            title = info.title,
            message = info.subtitle.orEmpty(),
            showTimer = info.hasFutureLiftTime(),
            error = "",
            reasonCode = info.reasonCode
        )
    }
}
