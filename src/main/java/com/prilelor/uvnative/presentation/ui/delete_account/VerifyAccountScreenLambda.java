/*
 * Restarts one of two code-entry screens, account deletion or e-mail verification, by calling its
 * composable again with three captured states, an event callback, a navigation controller and a
 * flags value. The constructor that is chosen fixes the kind: the one taking the NavController
 * fifth sets 0, and the one taking it third sets 1, so only those two kinds can occur.
 */
package com.prilelor.uvnative.presentation.ui.delete_account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.login_register.register.VerifyEmailScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the two code-verification screens. Each screen receives the captured
 * states, controller and event sink in the order its constructor takes them.
 */
public final class VerifyAccountScreenLambda implements Function2 {
    // 0 recomposes the delete-account verification screen, 1 the e-mail verification screen.
    public final int kind;
    public final State state;
    public final Function1 onEvent;
    public final NavController navController;
    public final State secondState;
    public final State thirdState;
    /**
     * Captured once, so every invoke reuses this same value and repeated restarts pass identical
     * flags.
     */
    public final int changed;

    /**
     * Three parameters share the type State, so swapping them still compiles. Only their position
     * ties each one to the screen's matching parameter.
     */
    public VerifyAccountScreenLambda(State state, Function1 onEvent, State secondState, State thirdState, NavController navController, int changed) {
        this.kind = 0;
        this.state = state;
        this.onEvent = onEvent;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.navController = navController;
        this.changed = changed;
    }

    /**
     * Java picks this overload when the NavController comes third. It sets kind 1, which invoke
     * sends to the default branch.
     */
    public VerifyAccountScreenLambda(State state, Function1 onEvent, NavController navController, State secondState, State thirdState, int changed) {
        this.kind = 1;
        this.state = state;
        this.onEvent = onEvent;
        this.navController = navController;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                // The caller's flags are kept and the low bit is set, so 4 becomes 5.
                VerifyDeleteAccountScreenKt.VerifyDeleteAccountScreen(this.state, this.onEvent, this.secondState, this.thirdState, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, since no constructor sets any other value.
            default: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                VerifyEmailScreenKtKt.VerifyEmailScreen(this.state, this.onEvent, this.navController, this.secondState, this.thirdState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
