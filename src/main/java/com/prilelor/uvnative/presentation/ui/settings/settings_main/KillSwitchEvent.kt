/*
 * One-off kill switch effect: a message given as a string resource id.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

sealed class KillSwitchEvent {
    data class ShowMessage(val resId: Int) : KillSwitchEvent()
}
