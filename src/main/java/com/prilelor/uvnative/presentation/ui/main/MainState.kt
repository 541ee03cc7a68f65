/*
 * Holds one snapshot of main-screen state: the configuration fetch state plus theme, splash,
 * offer, premium and launch-tracking values.
 */
package com.prilelor.uvnative.presentation.ui.main

data class MainState(
    val appConfiguration: AppConfiguration,
    val themeState: Boolean?,
    val shouldShowSplash: Boolean,
    val hasSpecialOffer: Boolean,
    val isUserPremium: Boolean,
    val isFirstTimeAppOpen: Boolean,
    val launchCount: Int,
    val notificationAttempts: Int
)
