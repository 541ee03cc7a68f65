/*
 * Defines the fixed set of user actions on the onboarding screen: two login choices and accepting
 * or denying notification permission.
 */
package com.prilelor.uvnative.presentation.ui.onboarding

sealed class OnboardingEvent {

    object OnLoginWithGoogleClick : OnboardingEvent()

    object OnLoginWithEmailClick : OnboardingEvent()

    object OnDenyNotificationPermissionClick : OnboardingEvent()

    object OnAcceptNotificationPermissionClick : OnboardingEvent()
}
