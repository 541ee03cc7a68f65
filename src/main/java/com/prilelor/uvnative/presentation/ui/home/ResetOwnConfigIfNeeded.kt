/*
 * Clears the cache, waits 500 ms, then resets the connection in a coroutine, without fetching a
 * new config.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.prilelor.uvnative.services.vpn.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun HomeViewModel.resetOwnConfigIfNeeded() {
    viewModelScope.launch {
        Utils.clearCache(context)
        delay(500)
        resetConnection()
    }
}
