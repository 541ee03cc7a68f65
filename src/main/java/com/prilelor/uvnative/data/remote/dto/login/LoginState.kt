package com.prilelor.uvnative.data.remote.dto.login

/**
 * The account state after a sign-in; a new account is asked for an invite code first.
 */
enum class LoginState {
    REGISTERED,
    SET_INVITE_CODE
}
