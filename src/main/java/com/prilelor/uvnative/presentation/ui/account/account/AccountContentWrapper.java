/*
 * Defers one of two small composables behind a Function2. lambdaId picks the composable, and each
 * call reuses the stored change flags instead of the incoming ones.
 */
package com.prilelor.uvnative.presentation.ui.account.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.presentation.ui.settings.settings_main.SubscriptionStatusHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountContentWrapper implements Function2 {
    final int lambdaId;
    final Object accountStateValue;
    final int changed;

    /**
     * The arguments come in this order: flags, then id, then the value to render.
     */
    public AccountContentWrapper(int i, int i2, Object obj) {
        lambdaId = i2;
        accountStateValue = obj;
        changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets bit 0 before updating the flags, so a stored 0 becomes 1 and a stored 4 becomes 5.
        // changedArg is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (lambdaId) {
            case 0:
                AccountScreenKt.IdCopyRow((AccountScreenState) accountStateValue, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            default:
                // Any id other than 0 lands here, and the stored value must then be an Integer or
                // the cast throws.
                SubscriptionStatusHeaderKt.ExpiryDateText((Integer) accountStateValue, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
