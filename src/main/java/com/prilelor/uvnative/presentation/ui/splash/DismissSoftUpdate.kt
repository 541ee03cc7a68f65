/*
 * Forwards a SoftUpdateDismiss event carrying false to the given MainViewModel, from a coroutine.
 */
package com.prilelor.uvnative.presentation.ui.splash

import com.prilelor.uvnative.presentation.ui.main.MainEvent
import com.prilelor.uvnative.presentation.ui.main.MainViewModel

internal suspend fun dismissSoftUpdate(viewModel: MainViewModel) {
    viewModel.onEvent(MainEvent.SoftUpdateDismiss(false))
}
