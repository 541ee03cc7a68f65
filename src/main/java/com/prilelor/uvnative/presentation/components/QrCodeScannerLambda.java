/*
 * Captures the arguments of a QrCodeScanner call, so invoking it with a composer repeats the call
 * with the same callback, modifier and size.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QrCodeScannerLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onResult;
    public final float size;
    public final int changedFlags;

    public QrCodeScannerLambda(Function1 onResult, Modifier modifier, float size, int changedFlags) {
        this.onResult = onResult;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = this.changedFlags;
        // The changed argument is not read. dirty comes from the stored flags with bit 0 set, e.g.
        // 0 becomes updateChangedFlags(1).
        int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        QrCodeScannerKt.QrCodeScanner(this.onResult, this.modifier, this.size, composer, dirty);
        return Unit.INSTANCE;
    }
}
