/*
 * Lists the actions the main screen handles: a theme choice, a soft-update dismissal and a splash
 * retry.
 */
package com.prilelor.uvnative.presentation.ui.main

sealed class MainEvent {
    data class OnThemeChanged(val isDark: Boolean?) : MainEvent()
    data class SoftUpdateDismiss(val isCancelUpdate: Boolean) : MainEvent()
    object OnRetrySplash : MainEvent()
}
