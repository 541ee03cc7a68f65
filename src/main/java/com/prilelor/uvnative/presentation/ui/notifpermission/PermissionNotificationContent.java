/*
 * Re-invokes one of two composables when Compose restarts a scope. It is called with a Composer
 * and a changed-flags integer and dispatches on kind: kind 0 goes to
 * PermissionNotificationScaffold, and any other value goes to RefundBottomSheet. Both targets
 * receive the stored modifier, the two callbacks and the composer. They also get the stored
 * changed bits with the lowest bit set through updateChangedFlags, and the stored default bits.
 * The integer passed to invoke is unboxed but its value is not used.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.subscription.RefundBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionNotificationContent implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int kind;
    /**
     * Both branches pass onPrimaryAction second and onSecondaryAction third, so this order must
     * match the parameter lists of both composables.
     */
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final int changedBits;
    public final int defaultBits;
    public final Modifier modifier;

    public PermissionNotificationContent(Modifier modifier, Function0 onPrimaryAction, Function0 onSecondaryAction, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function0 primary = (Function0) onPrimaryAction;
                Function0 secondary = (Function0) onSecondaryAction;
                Modifier modifier = (Modifier) this.modifier;

                // Setting the low bit turns, for example, changedBits 6 into 7 before
                // updateChangedFlags, so the restarted call is treated as forced rather than
                // skipped as unchanged.
                PermissionNotificationScreenKt.PermissionNotificationScaffold(
                        modifier,
                        primary,
                        secondary,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                        defaultBits);
                break;
            // Any kind other than 0 lands here, not only 1.
            default:
                Composer refundComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function0 primary2 = (Function0) onPrimaryAction;
                Function0 secondary2 = (Function0) onSecondaryAction;

                RefundBottomSheetKt.RefundBottomSheet(
                        (Modifier) this.modifier,
                        primary2,
                        secondary2,
                        refundComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                        defaultBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
