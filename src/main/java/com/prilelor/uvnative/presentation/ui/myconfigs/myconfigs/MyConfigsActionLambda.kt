package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Button that starts adding a config.
internal fun addConfigButton(
    onEvent: (MyConfigsEvent) -> Unit,
): @Composable () -> Unit = {
    Button(onClick = { onEvent(MyConfigsEvent.OnAddSheetToggled(true)) }) {
        // The icon is the button's only content, and a click opens the "+ Add" sheet and nothing else.
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}

// Button that opens the paywall.
internal fun openPaywallButton(
    onEvent: (MyConfigsEvent) -> Unit,
): @Composable () -> Unit = {
    Button(onClick = { onEvent(MyConfigsEvent.OpenPaywall) }) {
        // Built like the add button, but a click sends OpenPaywall.
        Icon(imageVector = Icons.Default.Star, contentDescription = null)
    }
}
