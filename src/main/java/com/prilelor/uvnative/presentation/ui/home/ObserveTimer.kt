/*
 * Routes every timer state into a TimerStateCollector bound to this view model.
 */
package com.prilelor.uvnative.presentation.ui.home

internal suspend fun HomeViewModel.observeTimer() {
    timerManager.timerState.collect(TimerStateCollector(viewModel = this))
}
