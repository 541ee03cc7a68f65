/*
 * Handles a tap on a resend-code button for either the account-deletion flow or the registration
 * flow. Each tap reads the current countdown from countdownState and sends one LoginRegisterEvent
 * to onEvent only when that countdown is zero or below; otherwise the tap does nothing.
 */
package com.prilelor.uvnative.presentation.ui.delete_account;

import androidx.compose.runtime.State;

import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResendCodeClickLambda implements Function0 {
    // 0 resends the delete-account code, anything else the registration code.
    public final int kind;
    public final State countdownState;
    public final Function1 onEvent;

    public ResendCodeClickLambda(State countdownState, Function1 onEvent, int kind) {
        this.kind = kind;
        this.countdownState = countdownState;
        this.onEvent = onEvent;
    }

    /**
     * The state's value is cast to Number, so it must hold a numeric type. With 15 left nothing is
     * sent; with 0 or -1 a new event object is created and sent. Unit is returned in both cases.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginRegisterEvent event;
        switch (this.kind) {
            case 0:
                // Resending is only allowed once the countdown has run out.
                if (((Number) this.countdownState.getValue()).intValue() <= 0) {
                    event = new LoginRegisterEvent.OnResendCodeDeleteAccountClick();
                    this.onEvent.invoke(event);
                }
                return Unit.INSTANCE;
            default:
                if (((Number) this.countdownState.getValue()).intValue() <= 0) {
                    event = new LoginRegisterEvent.OnResendCodeClick();
                    this.onEvent.invoke(event);
                }
                return Unit.INSTANCE;
        }
    }
}
