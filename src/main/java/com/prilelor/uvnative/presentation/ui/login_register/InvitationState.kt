/*
 * Invitation-code screen state, with separate spinners for submit and skip, plus the referral
 * link.
 */
package com.prilelor.uvnative.presentation.ui.login_register

data class InvitationState(
    val isLoading: Boolean = false,
    val isSkipLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val referAndEarnUrl: String = "",
    val error: String = ""
)
