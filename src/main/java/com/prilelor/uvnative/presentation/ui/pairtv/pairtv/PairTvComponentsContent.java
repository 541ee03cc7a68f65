/*
 * Restart lambda for the pair-code input: when Compose calls it with a Composer, it re-invokes
 * pairCodeInput with the captured code, connection flag, pair and cancel callbacks and enabled
 * flag. It also passes the stored changed bits with the low bit set through updateChangedFlags,
 * and the stored default bits. The integer passed to invoke is unboxed but otherwise ignored.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairTvComponentsContent implements Function2 {
    public final int changedBits;
    public final boolean connected;
    public final boolean enabled;
    public final int defaultBits;
    public final String pairCode;
    public final Function0 onCancel;
    public final Function1 onPair;

    /**
     * Parameters arrive in the same order pairCodeInput takes them, with changed and defaults
     * last.
     */
    public PairTvComponentsContent(String pairCode, boolean connected, Function1 onPair, Function0 onCancel, boolean enabled, int changed, int defaults) {

        this.pairCode = pairCode;
        this.connected = connected;
        this.onPair = onPair;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With the low bit set, a stored value of 4 becomes 5 before updateChangedFlags, so the
        // re-invoked call is treated as forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        String pairCode = (String) this.pairCode;
        boolean connected = this.connected;
        Function1<String, Unit> onPair = (Function1<String, Unit>) this.onPair;
        Function0<Unit> onCancel = this.onCancel;
        boolean enabled = this.enabled;

        int defaultBits = this.defaultBits;
        PairTvComponentsKt.pairCodeInput(
                pairCode,
                connected,
                onPair,
                onCancel,
                enabled,
                composer,
                changed,
                defaultBits);

        return Unit.INSTANCE;
    }
}
