/*
 * Clears the cache, waits 500 ms, then requests a config for the stored protocol and the selected
 * location's id, all in a coroutine.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.prilelor.uvnative.services.vpn.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun HomeViewModel.resetIfNeeded() {
    viewModelScope.launch {
        Utils.clearCache(context)
        delay(500)
        val protocol = storageService.prefs.getString("protocol_value", "") ?: ""
        getConfig(protocol, buildSelectedLocation().id)
    }
}
