/*
 * Recomposes one of two account-deletion screens, the intro screen or the finish screen, by
 * passing the captured modifier and navigation controller back to that screen's composable each
 * time invoke runs with a Composer. The kind fixed at construction chooses the screen, and nothing
 * else is stored between calls.
 */
package com.prilelor.uvnative.presentation.ui.delete_account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountScreenLambda implements Function2 {
    // Selects which screen invoke() recomposes: 0 is the intro screen, anything else the finish screen.
    public final int kind;
    public final Modifier modifier;
    public final NavController navController;

    public DeleteAccountScreenLambda(Modifier modifier, NavController navController, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.navController = navController;
    }

    /**
     * Both branches unbox the passed flag, but each hands its screen a fixed updateChangedFlags(1)
     * rather than any captured value, and each returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                DeleteAccountIntroScreenKt.DeleteAccountIntroScreen(this.modifier, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                FinishDeleteAccountScreenKt.FinishDeleteAccountScreen(this.modifier, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
