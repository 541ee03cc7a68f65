/*
 * Defers one of two account sub-screens behind a Function2. Id 0 renders the pair-TV content and
 * any other id renders the manage-subscription content, each given the stored NavController.
 */
package com.prilelor.uvnative.presentation.ui.account.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountNavigationContent implements Function2 {
    final int lambdaId;
    final NavController navController;
    final int changed;

    /**
     * The arguments come in this order: controller, then flags, then id.
     */
    public AccountNavigationContent(NavController navController, int i, int i2) {
        this.lambdaId = i2;
        this.navController = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets bit 0 on the stored flags before updating them, so a stored 2 becomes 3. Both
        // branches share the result.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (this.lambdaId) {
            case 0:
                NavController navController = this.navController;
                ((Integer) changedArg).intValue();
                AccountScreenKt.PairTvContent(navController, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            default:
                NavController navController2 = this.navController;
                ((Integer) changedArg).intValue();
                AccountScreenKt.ManageSubContent(navController2, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
