/*
 * Holds the kill-switch settings screen state and turns user intents into stored changes,
 * analytics events and one-shot messages. Storage and the split-tunneling store are read into one
 * state flow at creation and again whenever the view resumes. Trial eligibility and currency are
 * pushed in separately as the trial repository changes. A toggle updates the state at once, then
 * persists it, tracks it and emits a message inside a coroutine.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.storage.NewStorageService
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingMode
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingStore
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.KillSwitchOff
import io.soltarel.analytics.events.KillSwitchOn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VpnSettingsViewModel @Inject constructor(
    private val storageService: NewStorageService,
    private val analyticsHelper: AnalyticsHelper,
    private val trialRepository: TrialRepository,
    private val splitTunnelingStore: SplitTunnelingStore,
) : ViewModel() {

    /**
     * Starts with kill switch off and non-premium; the refreshState call in init replaces these
     * before any collector can read them.
     */
    private val killSwitchState = MutableStateFlow(
        KillSwitchState(
            isEnabled = false,
            isPremium = false,
            isTrialEligible = trialRepository.state.value.isEligible,
            trialCurrency = trialRepository.state.value.currency,
            splitTunnelingMode = SplitTunnelingMode.ALL_APPS,
        )
    )
    val killSwitchStateFlow: StateFlow<KillSwitchState> = killSwitchState.asStateFlow()

    private val eventFlowImpl = MutableSharedFlow<KillSwitchEvent>()
    val events = eventFlowImpl.asSharedFlow()

    init {
        // load the current state
        refreshState()

        // keep trial eligibility up-to-date
        viewModelScope.launch {
            // Copies only the trial fields, so toggles and refreshes made meanwhile are kept.
            trialRepository.state.collect { trial ->
                killSwitchState.value = killSwitchState.value.copy(
                    isTrialEligible = trial.isEligible,
                    trialCurrency = trial.currency,
                )
            }
        }
    }

    fun onIntent(intent: KillSwitchIntent) {
        when (intent) {
            KillSwitchIntent.OnToggleKillSwitch -> {
                // The flip is shown immediately; the write and message follow asynchronously.
                val newValue = !killSwitchState.value.isEnabled
                killSwitchState.value = killSwitchState.value.copy(isEnabled = newValue)

                viewModelScope.launch {
                    storageService.getMmkv().apply {
                        putBoolean("kill_switch_enabled", newValue)
                    }

                    val msgRes: Int
                    if (newValue) {
                        analyticsHelper.trackEvent(KillSwitchOn)
                        msgRes = R.string.kill_switch_ON
                    } else {
                        analyticsHelper.trackEvent(KillSwitchOff)
                        msgRes = R.string.kill_switch_OFF
                    }
                    // With no replay or buffer, emit waits for every current collector, and a
                    // message sent while none is collecting is dropped.
                    eventFlowImpl.emit(KillSwitchEvent.ShowMessage(msgRes))
                }
            }

            KillSwitchIntent.OnViewResumed -> {
                // Re-reads storage so changes made on other screens, such as the split-tunneling
                // mode, appear on return.
                refreshState()
            }
        }
    }

    private fun refreshState() {
        // Defaults to on when never stored, but it only shows as enabled for premium users: a
        // missing key with a non-premium profile gives false.
        val isEnabled = storageService.getMmkvBoolean("kill_switch_enabled", true)
        val isPremium = storageService.getMmkvBoolean("profileIsPremium", false)

        killSwitchState.value = killSwitchState.value.copy(
            isEnabled = isEnabled && isPremium,
            isPremium = isPremium,
            splitTunnelingMode = splitTunnelingStore.mode,
        )
    }
}
