/*
 * User actions on the kill switch screen: toggling the switch, and the view resuming.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

sealed class KillSwitchIntent {
    object OnToggleKillSwitch : KillSwitchIntent()
    object OnViewResumed : KillSwitchIntent()
}
