/*
 * Sealed set of locations-screen actions: search text entered, a server (possibly null) selected,
 * or a retry.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import com.prilelor.uvnative.data.entity.server.Server

sealed class LocationEvent {
    data class OnSearchLocationEntered(val searchValue: String): LocationEvent()
    data class OnLocationSelected(val server: Server?): LocationEvent()
    data object OnRetry: LocationEvent()
}
