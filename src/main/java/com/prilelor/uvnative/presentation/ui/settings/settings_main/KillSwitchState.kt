/*
 * Immutable snapshot of the kill switch screen: switch on or off, premium and trial status, a
 * nullable trial currency, and the split tunneling mode.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingMode

data class KillSwitchState(
    val isEnabled: Boolean,
    val isPremium: Boolean,
    val isTrialEligible: Boolean,
    val trialCurrency: String?,
    val splitTunnelingMode: SplitTunnelingMode
)
