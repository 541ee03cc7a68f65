package com.prilelor.uvnative.presentation.ui.login_register

data class VerifyEmailState(
    val email: String = "",
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isTimerRunning: Boolean = true,
    val isInvitationEnable: Boolean = false,
    val isReset: Boolean = false,
    val error: String = ""
)
