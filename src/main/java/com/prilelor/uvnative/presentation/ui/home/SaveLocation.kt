/*
 * Applies a server the user picked to the home state, then restarts the connection in the way that
 * fits the server kind. An own config sets the location straight from the server's fields and
 * takes the own-config reset. Any other server may switch protocol first, then rebuilds the
 * location from storage and fetches a new config.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.presentation.ui.home.home.SelectedLocation
import kotlinx.coroutines.launch

fun HomeViewModel.saveLocation(result: Server?) {
    viewModelScope.launch {
        // A null server does nothing.
        result?.let { server ->
            val recommendedQuality = server.quality
            val storedQuality = storageService.prefs.getInt("LOCATION_QUALITY", recommendedQuality.value)

            if (server.isOwnConfig) {
                homeState.value = homeState.value.copy(
                    selectedLocation = SelectedLocation(
                        id = server.id,
                        name = server.name,
                        code = server.countryCode,
                        isSmartServer = false
                    ),
                    quality = recommendedQuality.value
                )
                resetOwnConfigIfNeeded()
                return@let
            }

            changeProtocolIfNeeded(server)

            homeState.value = homeState.value.copy(
                selectedLocation = buildSelectedLocation(),
                quality = recommendedQuality.value,
            )

            resetIfNeeded()
        }
    }
}
