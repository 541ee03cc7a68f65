/*
 * Holds the paywall UI state read by PaywallScreen and PaywallScreenRoute.
 */
package com.prilelor.uvnative.presentation.ui.paywall

data class PaywallState(
    val isLoading: Boolean,
    val page: PaywallContent,
    val isGuest: Boolean,
    val shouldNavigateToHome: Boolean,
    val isTrialEligible: Boolean,
    val trialCurrency: String
)
