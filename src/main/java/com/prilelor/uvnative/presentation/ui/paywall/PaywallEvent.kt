/*
 * Defines the three user actions the paywall screen can send.
 */
package com.prilelor.uvnative.presentation.ui.paywall

sealed class PaywallEvent {
    object SignIn : PaywallEvent()
    object FreeContinue : PaywallEvent()
    object ViewResume : PaywallEvent()
}
