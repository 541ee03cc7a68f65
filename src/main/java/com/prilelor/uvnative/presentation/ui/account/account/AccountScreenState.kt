/*
 * An immutable snapshot of the account screen, holding the user's identity, their subscription
 * flags, the logout progress and the current error text.
 */
package com.prilelor.uvnative.presentation.ui.account.account

import androidx.compose.runtime.Immutable

@Immutable
data class AccountScreenState(
    val isUserGuest: Boolean,
    val email: String,
    val userId: String,
    val isPremium: Boolean,
    val isTrialEligible: Boolean,
    val logoutLoading: Boolean,
    val error: String,
)
