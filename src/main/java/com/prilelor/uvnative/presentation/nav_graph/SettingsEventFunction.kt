/*
 * Adapts SettingsViewModel to a plain (SettingsEvent) -> Unit function, handing every event
 * unchanged to its onEvent method.
 */
package com.prilelor.uvnative.presentation.nav_graph

import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsEvent
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsViewModel

class SettingsEventFunction(private val viewModel: SettingsViewModel) : (SettingsEvent) -> Unit{
    override fun invoke(event: SettingsEvent) {
        viewModel.onEvent(event)
    }
}
