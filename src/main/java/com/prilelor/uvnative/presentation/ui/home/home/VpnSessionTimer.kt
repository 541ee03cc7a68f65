package com.prilelor.uvnative.presentation.ui.home.home

/**
 * Represents the elapsed duration of the current VPN connection session.
 *
 * @property displayTime Elapsed duration formatted for display.
 * @property elapsedMillis Elapsed duration in milliseconds.
 */
data class VpnSessionTimer(
    val displayTime: String,
    val elapsedMillis: Long,
)
