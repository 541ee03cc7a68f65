/*
 * Restart lambda shared by four screens. Each constructor fixes kind and stores up to three
 * arguments plus two flag integers, and invoke, given a Composer, re-calls the matching composable
 * with them. Kind 0 goes to PairTvScreen, kind 1 to LanguageSelectionScreen, kind 2 to
 * ShareInvitationScreen, and kind 3, reached through the default branch, to SplitTunnelingScreen.
 * Kinds 0 and 1 use the stored changed bits, low bit set, as the changed flags and pass the
 * default bits last. Kinds 2 and 3 pass the stored changed bits as the first ordinary argument and
 * use the default bits, low bit set, as the changed flags.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.settings.language.LanguageSelectionScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.ShareInvitationScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingMode;
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairTvNavigationContent implements Function2 {
    // Selects which composable this restart lambda re-invokes; set by the constructor used.
    public final int kind;
    /**
     * The three slots are untyped and their meaning depends on kind. Each branch of invoke casts
     * them back, so a constructor and its branch must agree on which slot holds what.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 2: the navigation controller goes in secondArg and the second code in thirdArg,
     * matching the casts in case 2.
     */
    public PairTvNavigationContent(int changed, String languageCode, String viaCode, NavController navController, int defaults) {
        this.kind = 2;
        this.changedBits = changed;
        this.firstArg = languageCode;
        this.thirdArg = viaCode;
        this.secondArg = navController;
        this.defaultBits = defaults;
    }

    /**
     * Kind 3: mode, state and callback fill the slots in order, and invoke reaches them through
     * the default branch.
     */
    public PairTvNavigationContent(int changed, SplitTunnelingMode mode, SplitTunnelingState state, Function1 navigateBack, int defaults) {
        this.kind = 3;
        this.changedBits = changed;
        this.firstArg = mode;
        this.secondArg = state;
        this.thirdArg = navigateBack;
        this.defaultBits = defaults;
    }

    /**
     * Kind 1: the slots hold the controller, the modifier and the language callback in that order.
     */
    public PairTvNavigationContent(NavController navController, Modifier modifier, Function1 onLanguageSelected, int changed, int defaults) {
        this.kind = 1;
        this.firstArg = navController;
        this.secondArg = modifier;
        this.thirdArg = onLanguageSelected;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    /**
     * Kind 0: the back callback is stored in secondArg and the action in thirdArg, the reverse of
     * the parameter order.
     */
    public PairTvNavigationContent(PairTvScreenState state, Function1 action, Function0 navigateBack, int changed, int defaults) {
        this.kind = 0;
        this.firstArg = state;
        this.thirdArg = action;
        this.secondArg = navigateBack;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                PairTvScreenState state = (PairTvScreenState) firstArg;
                Function1 action = (Function1) thirdArg;
                Function0<Unit> navigateBack = (Function0<Unit>) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PairTvScreenKt.PairTvScreen(
                        state,
                        action,
                        navigateBack,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                        defaultBits);
                break;
            case 1:
                NavController navController = (NavController) firstArg;
                Modifier modifier = (Modifier) secondArg;
                Function1<String, Unit> languageSelect = (Function1<String, Unit>) thirdArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LanguageSelectionScreenKt.LanguageSelectionScreen(
                        navController,
                        modifier,
                        languageSelect,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                        defaultBits);
                break;
            case 2:
                String languageCode = (String) firstArg;
                String viaCode = (String) thirdArg;
                NavController navController3 = (NavController) secondArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the roles of the two flag fields swap. defaultBits, say 2, becomes 3 with
                // the low bit set and is passed as the changed flags, while changedBits goes first
                // as a plain argument.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);

                ShareInvitationScreenKt.ShareInvitationScreen(
                        changedBits,
                        languageCode,
                        viaCode,
                        navController3,
                        composer3,
                        changed1);
                break;
            // Every constructor sets kind to 0 through 3, so only kind 3 reaches this branch.
            default:
                SplitTunnelingMode mode = (SplitTunnelingMode) firstArg;
                SplitTunnelingState tunneling = (SplitTunnelingState) secondArg;
                Function1 action2 = (Function1) thirdArg;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);

                SplitTunnelingScreenKt.SplitTunnelingScreen(
                        changedBits,
                        mode,
                        tunneling,
                        action2,
                        composer4,
                        changed2);
                break;
        }

        // Each branch ends in break, so invoke always returns Unit after exactly one composable
        // call.
        return Unit.INSTANCE;
    }
}
