package com.prilelor.uvnative.presentation.ui.home.home

import com.prilelor.uvnative.data.entity.server.Server

sealed class HomeEvent {
    data object OnStopVpn : HomeEvent()
    /**
     * Server is nullable, so handlers of a selection event must accept a null server.
     */
    data class OnNewServerSelect(val server: Server?) : HomeEvent()
    data object OnGetConfig : HomeEvent()
    data object OnViewResumed : HomeEvent()
    data object OnResetNavigation : HomeEvent()
    data object OnDismissError : HomeEvent()
    data object OnAdBannerLoaded : HomeEvent()
    data object OnAdBannerFailed : HomeEvent()
    data object OnWatchAd : HomeEvent()
    /** Sent to the screen when the service reports the tunnel running. */
    data object OnVpnStart : HomeEvent()
    /** Sent to the screen when the service reports the tunnel stopped; only state is cleaned. */
    data object OnVpnStopCleanOnly : HomeEvent()
}
