/*
 * Immutable email-auth screen state: loading, email format check, server outcome and error text.
 */
package com.prilelor.uvnative.presentation.ui.login_register

import com.prilelor.uvnative.data.remote.dto.auth.AuthStateEnum

data class AuthState(
    val isLoading: Boolean = false,
    val isEmailValid: Boolean = false,
    val authResponse: AuthStateEnum? = null,
    val error: String = ""
)
