/*
 * Holds one immutable snapshot of the maintenance screen; it starts in loading, with fixed default
 * copy and empty time, error and reason fields.
 */
package com.prilelor.uvnative.presentation.ui.maintenance

data class MaintenanceState(
    val isLoading: Boolean = true,
    val title: String = "Service Update for Your Area",
    val message: String = "We're fixing a technical issue in your area. Thanks for your patience.",
    val estimatedTime: String = "",
    val showTimer: Boolean = false,
    val error: String = "",
    val reasonCode: String = "",
)
