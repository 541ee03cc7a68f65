/*
 * Closed set of UI actions that LoginRegisterViewModel.onEvent switches on. Data classes carry
 * user input such as the email, the typed one-time code or an invitation code, while objects are
 * commands with no payload, such as state resets and code requests for the stored account.
 */
package com.prilelor.uvnative.presentation.ui.login_register

sealed class LoginRegisterEvent {
    data class OnAuthEmailEntered(val emailValue: String) : LoginRegisterEvent()
    data class OnCodeValuesChange(val token: String) : LoginRegisterEvent()

    data class OnVerifyEmailWithCodeClick(val token: String) : LoginRegisterEvent()

    data class OnVerifyDeleteAccountClick(val token: String) : LoginRegisterEvent()

    data class OnInvitationCodeClick(val invitationCode: String) : LoginRegisterEvent()

    data class OnCheckEmailClick(val email: String) : LoginRegisterEvent()

    data class OnResendCodeClick(val isResetPasswordMode: Boolean = false) : LoginRegisterEvent()
    object OnNavigate : LoginRegisterEvent()
    object OnSkipInvitationCodeClick : LoginRegisterEvent()

    /**
     * These two take no email: the view model reads the address saved in preferences under
     * "email".
     */
    object OnSendOtpToCurrentAccount : LoginRegisterEvent()
    object OnSendOtpToCurrentAccountForDeleteAccount : LoginRegisterEvent()

    object OnResetVerifyEmailState : LoginRegisterEvent()
    object OnResetInvitationState : LoginRegisterEvent()
    data class OnResendCodeDeleteAccountClick(val isResetPasswordMode: Boolean = false) : LoginRegisterEvent()
    object OnResetAuthState : LoginRegisterEvent()
}
