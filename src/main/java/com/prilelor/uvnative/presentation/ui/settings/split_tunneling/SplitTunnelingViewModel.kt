/*
 * Holds the split tunneling screen state and applies each UI event to it. The state starts from
 * SplitTunnelingStore and is filled with launchable apps that load in the background. Every mode
 * or selection change is written back to the store, reported to analytics, and marks a VPN
 * reconnect as pending. Selection changes reconnect at once. Mode changes wait 1.5 s so that rapid
 * switches collapse into one reconnect. Leaving the screen or clearing the ViewModel flushes any
 * reconnect still waiting.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilelor.analytics.AnalyticsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.Mode
import io.soltarel.analytics.events.SplitTunnelingAppAdd
import io.soltarel.analytics.events.SplitTunnelingAppRemove
import io.soltarel.analytics.events.SplitTunnelingModeChange
import io.soltarel.analytics.events.SplitTunnelingOff
import io.soltarel.analytics.events.SplitTunnelingOn
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SplitTunnelingViewModel @Inject constructor(
   val store: SplitTunnelingStore,
   val appsProvider: InstalledAppsProvider,
   val reconnector: VpnReconnector,
   val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

   private val mutableState = MutableStateFlow(
      SplitTunnelingState(
         mode = SplitTunnelingMode.ALL_APPS,
         selectedPackages = emptySet(),
         apps = emptyList(),
         searchQuery = "",
         isLoading = true,
      ),
   )

   val state: StateFlow<SplitTunnelingState> = mutableState.asStateFlow()

   private var reconnectPending = false
   private var reconnectJob: Job? = null

   /**
    * The saved mode and selection replace the defaults during construction. isLoading stays true
    * until the provider returns the app list.
    */
   init {
      mutableState.update {
         it.copy(
            mode = store.mode,
            selectedPackages = store.selectedPackages,
         )
      }

      viewModelScope.launch {
         val apps = appsProvider.getLaunchableApps()
         mutableState.update { it.copy(apps = apps, isLoading = false) }
      }
   }

   /**
    * Reconnects at most once per pending change. The flag is cleared even when the VPN is down, so
    * a disconnected tunnel is left alone and a later timer finds nothing to do.
    */
   private fun applyPendingReconnect() {
      if (!reconnectPending) return

      reconnectPending = false
      if (reconnector.isConnected()) {
         reconnector.reconnect()
      }
   }

   fun onEvent(event: SplitTunnelingEvent) {
      when (event) {
         is SplitTunnelingEvent.SelectMode -> {
            val newMode = event.mode
            val oldMode = mutableState.value.mode

            // Choosing the current mode again does nothing: no store write, no analytics and no
            // reconnect.
            if (oldMode == newMode) return

            mutableState.update { it.copy(mode = newMode) }
            reconnectPending = true

            viewModelScope.launch {
               store.mode = newMode
               analyticsHelper.trackEvent(
                  SplitTunnelingModeChange(
                     mode = when (newMode) {
                        SplitTunnelingMode.ALL_APPS -> Mode.ALL_APPS
                        SplitTunnelingMode.EXCLUDE_SELECTED -> Mode.EXCLUDE_SELECTED
                        SplitTunnelingMode.ONLY_SELECTED -> Mode.ONLY_SELECTED
                     },
                  ),
               )
               // ModeChange is always sent. On is added when leaving ALL_APPS and Off when
               // entering it. So ALL_APPS to ONLY_SELECTED sends ModeChange and On, while
               // EXCLUDE_SELECTED to ONLY_SELECTED sends only ModeChange.
               if (oldMode == SplitTunnelingMode.ALL_APPS) {
                  analyticsHelper.trackEvent(SplitTunnelingOn)
               }
               if (newMode == SplitTunnelingMode.ALL_APPS) {
                  analyticsHelper.trackEvent(SplitTunnelingOff)
               }
            }

            // Restarting the timer debounces reconnects: switching modes at 0 s and again at 1 s
            // gives a single reconnect at about 2.5 s.
            reconnectJob?.cancel()
            reconnectJob = viewModelScope.launch {
               delay(1500)
               applyPendingReconnect()
            }
         }

         is SplitTunnelingEvent.AddApp -> {
            val pkg = event.packageName
            // Adding to a set ignores a package that is already selected. The flag is still set,
            // so a reconnect follows anyway.
            mutableState.update { it.copy(selectedPackages = it.selectedPackages + pkg) }
            reconnectPending = true

            viewModelScope.launch {
               store.selectedPackages = mutableState.value.selectedPackages
            }
            analyticsHelper.trackEvent(SplitTunnelingAppAdd(itemId = pkg))
            // This immediate reconnect also clears the flag, so a mode-change timer still running
            // will not reconnect a second time.
            applyPendingReconnect()
         }

         is SplitTunnelingEvent.RemoveApp -> {
            val pkg = event.packageName
            mutableState.update { it.copy(selectedPackages = it.selectedPackages - pkg) }
            reconnectPending = true

            viewModelScope.launch {
               store.selectedPackages = mutableState.value.selectedPackages
            }
            analyticsHelper.trackEvent(SplitTunnelingAppRemove(itemId = pkg))
            applyPendingReconnect()
         }

         is SplitTunnelingEvent.SearchChanged -> {
            mutableState.update { it.copy(searchQuery = event.query) }
         }

         // Cancelling first makes leaving the screen reconnect now rather than after the delay.
         SplitTunnelingEvent.ScreenExited -> {
            reconnectJob?.cancel()
            applyPendingReconnect()
         }
      }
   }

   override fun onCleared() {
      reconnectJob?.cancel()
      applyPendingReconnect()
   }
}
