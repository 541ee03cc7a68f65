package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/**
 * Aplicación instalada en el dispositivo.
 */
data class InstalledApp(
    val packageName: String,
    val label: String,
)
