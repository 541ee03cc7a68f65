/*
 * Closes a logout dialog by setting the shared dialog state to false, unless the screen state
 * reports a logout still loading.
 */
package com.prilelor.uvnative.presentation.ui.account.account;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountDismissAction implements Function0 {
    public final int lambdaId;
    public final AccountScreenState state;
    public final MutableState logoutAccKitDialog;

    public AccountDismissAction(AccountScreenState accountScreenState, MutableState mutableState, int lambdaId) {
        this.lambdaId = lambdaId;
        state = accountScreenState;
        logoutAccKitDialog = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same, so every lambdaId gives this result. While
        // getLogoutLoading is true, the dialog state is left unchanged.
        switch (lambdaId) {
            case 0:
                if (!state.getLogoutLoading()) {
                    logoutAccKitDialog.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!state.getLogoutLoading()) {
                    logoutAccKitDialog.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
