/*
 * Captures a size, so invoking it with a composer calls QrCodeScannerKt.ScannerFrame again with
 * that size.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QrCodeScannerSizedLambda implements Function2 {
    public final float size;
    public final int changedFlags;

    public QrCodeScannerSizedLambda(float size, int changedFlags) {
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = this.changedFlags;
        // Only the stored flags feed dirty, with bit 0 forced on. The changed argument of invoke
        // is ignored.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        QrCodeScannerKt.ScannerFrame(this.size, composer, dirty);
        return Unit.INSTANCE;
    }
}
