/*
 * Disconnects, waits two seconds, then, unless an own config is selected, sends the error (null as
 * empty) with status -1 in a separate coroutine.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.handleVerificationFailureBody(errorMessage: String?) {
    disconnect()
    delay(2000L)
    if (!isOwnConfigSelected()) {
        val error = errorMessage ?: ""
        viewModelScope.launch {
            sendStatus(error, -1)
        }
    }
}
