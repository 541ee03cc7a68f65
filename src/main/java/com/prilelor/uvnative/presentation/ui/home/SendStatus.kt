/*
 * Forwards a status text and service status code to statusUseCase in a coroutine, without waiting.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.sendStatus(status: String, serviceStatus: Int) {
    viewModelScope.launch {
        statusUseCase.updateStatus(serviceStatus, status)
    }
}
