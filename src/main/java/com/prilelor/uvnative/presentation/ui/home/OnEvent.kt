/*
 * Dispatches each home screen event to its ViewModel action inside one coroutine on
 * viewModelScope, so processEvent returns before the work runs. Handlers replace homeState by
 * copy, read stored preferences and call connection, config, ad and analytics helpers. Events
 * meant only for the screen fall through with no effect.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.services.vpn.util.SettingsManager
import io.soltarel.analytics.events.RewardedAdTap
import kotlinx.coroutines.launch

fun HomeViewModel.processEvent(event: HomeEvent) {
    viewModelScope.launch {
        when(event){
            HomeEvent.OnViewResumed -> {
                // Premium status is refreshed on every resume, before any other handler step.
                homeState.value = homeState.value.copy(isUserPremium = isPremium())
                // A location picked on another screen (an own config on My configs) shows on the card;
                // a session keeps the server it runs on.
                if (!homeState.value.isConnected && !homeState.value.isConnecting && !homeState.value.isVerifying) {
                    homeState.value = homeState.value.copy(selectedLocation = buildSelectedLocation())
                }
                // While connected, the current settings are pushed to the running service on each
                // resume.
                if (homeState.value.isConnected) {
                    MessageUtil.sendServiceMessage(context, 6, SettingsManager.currentSettings())
                }
                // A zero start time means no cooldown is running. With the 600000 ms default, a
                // start 650000 ms ago leaves -50000 ms and the cooldown stops, while a start
                // 100000 ms ago leaves 500000 ms and it keeps running.
                val savedStartMs = storageService.prefs.getLong("COOLDOWN_START_MS", 0L)
                if (savedStartMs != 0L) {
                    val totalDurationMs =
                        storageService.getMmkvLong(600_000, "ADVERTISEMENT_COOLDOWN_DURATION_MS")
                    val elapsedMs = System.currentTimeMillis() - savedStartMs
                    if (totalDurationMs - elapsedMs <= 0L) stopCooldown("timer_expired")
                }
            }
            HomeEvent.OnResetNavigation -> {

            }
            is HomeEvent.OnDismissError -> {
                clearToast()
            }
            HomeEvent.OnStopVpn -> {
                homeState.value = homeState.value.copy(
                    selectedLocation = buildSelectedLocation(),
                )
                // While verifying, neither the manual-end event nor disconnect runs; only the
                // location refresh above applies.
                if (!homeState.value.isVerifying) {
                    // The last value is the session time in seconds, so an elapsedMillis of 90500
                    // is sent as 90.5.
                    analyticsTracker.trackManualEnd(
                        location = homeState.value.selectedLocation.resolveId(),
                        externalIp = if (homeState.value.selectedLocation.isSmartServer) "auto" else "manual",
                        serverId = homeState.value.sessionTimer.elapsedMillis / 1000.0
                    )
                    disconnect()
                }
            }
            is HomeEvent.OnGetConfig -> {
                // The request time is recorded before branching, so it is set on both the
                // own-config path and the fetch path.
                lastConfigurationTime = System.currentTimeMillis()
                // This runs before the branch below, so a stored own-config choice whose config no
                // longer exists is first switched back to AUTO.
                if (storageService.prefs.getBoolean("selected_is_own_config", false)) {
                    if (!ownConfigRepository.hasConfig) {
                        // Config is gone — fall back to Smart mode
                        storageService.putPrefString("location_id", "AUTO")
                        storageService.putPrefBoolean("selected_is_own_config", false)
                    }
                }
                if (isOwnConfigSelected()) {
                    // As a fetched config's server name is, the own config's name is the connected
                    // location's, the VPN notice's title.
                    getConfigUseCase.mmkv.encode("connected_location_name", getLocationName())
                    resetConnection()
                } else {
                    // A missing protocol preference becomes an empty string, never null.
                    val protocol = storageService.prefs.getString("protocol_value", "") ?: ""
                    getConfig(protocol, buildSelectedLocation().id)
                }
            }
            is HomeEvent.OnNewServerSelect -> {
                saveLocation(event.server)
            }
            HomeEvent.OnAdBannerFailed -> {
                updateConnectionState(false)
            }
            HomeEvent.OnAdBannerLoaded -> {
                updateConnectionState(true)
            }
            HomeEvent.OnWatchAd ->{
                // The remaining cooldown is cut down to an Int for the event.
                analyticsHelper.trackEvent(RewardedAdTap(cooldownRemainingMs = homeState.value.cooldownRemainingMs.toInt()))
                adManager.loadRewardedAd()
            }
            // Sent by the ViewModel to the screen through events, never handled here.
            HomeEvent.OnVpnStart, HomeEvent.OnVpnStopCleanOnly -> Unit

        }
    }
}
