package com.prilelor.uvnative.presentation.ui.login_register

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Screen-wide flags of the login and register forms. The defaults form the idle state.
 */
data class LoginRegisterState(
    val isLoading: Boolean = false,
    val error: String = ""
)

/**
 * Frame of a login or register form: draws [content] over the whole screen. [onEvent] and
 * [state] are the form's event sink and flags.
 */
@Composable
fun Content(
    onEvent: (LoginRegisterEvent) -> Unit,
    state: LoginRegisterState,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
    }
}
