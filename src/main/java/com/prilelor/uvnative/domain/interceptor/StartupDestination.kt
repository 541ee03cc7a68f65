/*
 * Defines a closed set of four startup targets, and because the interface is sealed, a when over
 * StartupDestination is exhaustive without an else branch.
 */
package com.prilelor.uvnative.domain.interceptor

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Each target is a single data object instance.
 */
sealed interface StartupDestination {
    @StabilityInferred(parameters = 0)
    data object Home : StartupDestination

    @StabilityInferred(parameters = 0)
    data object Paywall : StartupDestination

    @StabilityInferred(parameters = 0)
    data object SpecialOffer : StartupDestination

    @StabilityInferred(parameters = 0)
    data object NotificationPermission : StartupDestination
}
