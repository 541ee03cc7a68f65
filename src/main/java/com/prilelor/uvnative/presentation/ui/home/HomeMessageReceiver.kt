/*
 * Turns service broadcasts into HomeViewModel changes, branching on the integer "key" extra; a
 * null intent gives null and an absent key gives 0, and neither matches a branch. It shares
 * homeState, storageService and the cooldownJob and verificationJob fields with the view model,
 * cancelling the previous job before storing a new one. Suspending work runs in viewModelScope, so
 * it ends when the view model is cleared.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.oblenor.library.designsystem.theme.SyraniaNotificationBuilder
import com.soltarel.R
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import io.soltarel.analytics.events.CooldownEnter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeMessageReceiver(private val viewModel: HomeViewModel) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

        val storageService = viewModel.storageService
        // This is the view model's own state object, so each copy below writes back to it.
        val _homeState = viewModel.homeState

        when (intent?.getIntExtra("key", 0)) {

            11 -> viewModel.onVpnBindChanged(true)

            12 -> viewModel.onVpnBindChanged(false)

            32 -> {
                viewModel.onVpnBindChanged(false)
                viewModel.showToast(
                    SyraniaNotificationBuilder.createErrorNotification(
                        viewModel.getLocalizedContext()
                            .getString(R.string.common_connected_text_connection_failed),
                        viewModel.getLocalizedContext().getString(R.string.home_connection_error)
                    ),
                    5000L
                )
            }

            41 -> {
                // isVpnBound is read before it is cleared, so the cooldown check sees whether a
                // session was bound when this message arrived.
                val verified = viewModel.isVpnBound
                viewModel.isVpnBound = false

                // A bound session of a non-premium user ends in the advertisement cooldown
                val shouldStartCooldown = verified
                        && !viewModel.isPremium()
                        && !_homeState.value.isCooldownActive

                // No cooldown starts while verification is running. Example: for a bound free user
                // with no active cooldown, COOLDOWN_START_MS becomes now, and the remaining and
                // total durations both become 600000 ms unless MMKV holds another value.
                if (shouldStartCooldown && !_homeState.value.isVerifying) {
                    viewModel.analyticsHelper.trackEvent(CooldownEnter)
                    storageService.putPrefLong(System.currentTimeMillis(), "COOLDOWN_START_MS")

                    val defaultDuration = storageService.getMmkvLong(
                        600000L,
                        "ADVERTISEMENT_COOLDOWN_DURATION_MS"
                    )
                    _homeState.value = _homeState.value.copy(
                        cooldownEnable = true,
                        cooldownRemainingMs = defaultDuration,
                        cooldownDurationMs = defaultDuration
                    )
                    viewModel.cooldownJob?.cancel()
                    viewModel.cooldownJob = viewModel.viewModelScope.launch {
                        viewModel.startCooldownCountdown()
                    }
                }

                viewModel.viewModelScope.launch {
                    // The server-side disconnect is skipped for an own config; a missing session
                    // id or protocol is sent as an empty string.
                    if (!viewModel.isOwnConfigSelected()) {
                        val session = viewModel.angConfigManagerWrapper.getSessionId() ?: ""
                        viewModel.disconnectUseCase.disconnect(
                            session = session,
                            protocol = viewModel.storageService.prefs
                                .getString("protocol_value", "") ?: ""
                        )
                    }
                }

                // Runs after the disconnect coroutine is launched, not after it finishes.
                viewModel.onVpnBindChanged(false)
            }

            31 -> {
                // The service started: its answer to the state query (11) marks the session connected.
                MessageUtil.sendServiceMessage(context, 1, "")
                // Cancels any earlier verification before a new one starts on the IO dispatcher.
                viewModel.verificationJob?.cancel()
                viewModel.verificationJob = null
                viewModel.verificationJob =
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.startVerifying()
                    }
            }

            73 -> {
                viewModel.viewModelScope.launch {
                    viewModel.resetIfNeeded()
                }
            }

            // Verified ping in milliseconds
            62 -> {
                val pingMs = intent!!.getLongExtra("content", -1L)
                // Negative values, including the -1 default when content is absent, are ignored;
                // the Long is cut to Int for storage and display.
                if (pingMs >= 0) {
                    storageService.putPrefInt(pingMs.toInt(), "VERIFIED_PING")
                    _homeState.value = _homeState.value.copy(ping = pingMs.toInt())
                }
            }
        }
    }
}
