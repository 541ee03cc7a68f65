package com.prilelor.uvnative.data.remote.dto.auth

/**
 * Whether an e-mail belongs to a registered account (LOGIN) or still has to sign up (REGISTER).
 */
enum class AuthStateEnum {
    LOGIN,
    REGISTER
}
