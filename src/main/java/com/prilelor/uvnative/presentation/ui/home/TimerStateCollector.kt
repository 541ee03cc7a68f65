/*
 * Copies each timer state's formatted time, elapsed millis and vpnTimer into homeState, then acts
 * on shouldDisconnect. isAdShowing works as a latch: the first shouldDisconnect emission sets it
 * and disconnects, and repeats do nothing until an emission without the flag clears it.
 */
package com.prilelor.uvnative.presentation.ui.home

import com.prilelor.uvnative.domain.manager.TimerState
import com.prilelor.uvnative.presentation.ui.home.home.VpnSessionTimer
import kotlinx.coroutines.flow.FlowCollector

internal class TimerStateCollector(private val viewModel: HomeViewModel) : FlowCollector<TimerState> {
    override suspend fun emit(timerState: TimerState) {
        val currentState = viewModel.homeState.value

        viewModel.homeState.value = currentState.copy(
            sessionTimer = VpnSessionTimer(
                displayTime = timerState.formattedTime,
                elapsedMillis = timerState.elapsedMillis
            ),
            vpnTimer = timerState.vpnTimer,
        )

        if (timerState.shouldDisconnect) {
            // When an own config is selected, disconnect is never triggered, and the latch is not
            // set either.
            if (!viewModel.isAdShowing && !viewModel.isOwnConfigSelected()) {
                viewModel.isAdShowing = true
                viewModel.disconnect()
            }
        } else {
            viewModel.isAdShowing = false
        }
    }
}
