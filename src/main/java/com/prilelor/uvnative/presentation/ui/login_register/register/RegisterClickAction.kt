/*
 * Wraps a register click as a no-argument function that, when invoked, reads the email text
 * currently held in the shared ref and forwards it as a login/register event.
 */
package com.prilelor.uvnative.presentation.ui.login_register.register

import androidx.compose.runtime.MutableState
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import kotlin.jvm.internal.Ref

class RegisterClickAction(
    val onEvent: (LoginRegisterEvent) -> Unit,
    val emailState: Ref.ObjectRef<MutableState<String>>,
    val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        // An actionType of 0 sends the invitation-code event, and any other value sends the
        // check-email event.
        when (actionType) {
            0 -> {
                onEvent(LoginRegisterEvent.OnInvitationCodeClick(emailState.element.value))
            }

            else -> {
                onEvent(LoginRegisterEvent.OnCheckEmailClick(emailState.element.value))
            }
        }
    }
}
