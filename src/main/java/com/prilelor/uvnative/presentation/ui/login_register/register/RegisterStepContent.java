/*
 * Calls one of two composable screens with the state, action callback and nav controller captured
 * at construction, as a Function2 over a Composer and an int. Variant 0 calls InvitationCodeScreen
 * and any other value calls EmailScreen.
 */
package com.prilelor.uvnative.presentation.ui.login_register.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.onboarding.EmailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegisterStepContent implements Function2 {

    public final int variant;
    public final NavController navController;
    public final Function1 onAction;
    public final State state;
    /**
     * Composer changed flags captured at construction. Each call sets their lowest bit before
     * passing them through updateChangedFlags; for example, captured flags 6 become 7.
     */
    public final int changed;

    public RegisterStepContent(State state, Function1 onAction, NavController navController, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvitationCodeScreenKt.InvitationCodeScreen(this.state, this.onAction, this.navController, composer, updateChangedFlags);
                break;
            // Every variant other than 0, including negatives, goes to EmailScreen.
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EmailScreenKt.EmailScreen(this.state, this.onAction, this.navController, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
