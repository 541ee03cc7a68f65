/*
 * Holds the onboarding screen's loading, success and error flags for each sign-in method, plus
 * policy, terms and referral URLs.
 */
package com.prilelor.uvnative.presentation.ui.onboarding

/**
 * The sign-in error fields default to an empty string rather than null, and the consent bottom
 * sheet starts shown.
 */
data class OnboardingState(
    val isLoadingEmail: Boolean = false,
    val isLoadingGoogle: Boolean = false,
    val isGoogleSignInSuccess: Boolean = false,
    val googleSignInError: String? = "",
    val isLoadingFaceBook: Boolean = false,
    val isFaceBookSignInSuccess: Boolean = false,
    val faceBookSignInError: String? = "",
    val privacyPolicy: String = "",
    val referAndEarnUrl: String = "",
    val isInvitationEnable: Boolean = false,
    val termsAndConditions: String = "",
    val showConsentModeBottomSheet: Boolean = true,
)
