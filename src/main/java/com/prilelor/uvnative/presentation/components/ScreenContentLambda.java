/*
 * Replays one of two composables that each take a single Function1 callback. Variant 0 renders the
 * camera preview from QrCodeScannerKt, and any other variant renders the InfoDialog from
 * MyConfigsScreenKt. Both branches pass the same callback and derive the flags the same way.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function1 onResult;
    public final int changedFlags;
    // Selects which composable this instance renders.
    public final int variant;

    /**
     * variant is taken from the caller unchecked, so negative or large values render InfoDialog.
     */
    public ScreenContentLambda(Function1 onResult, int changedFlags, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int selected = this.variant;
        Composer composer = (Composer) composerObj;

        switch (selected) {
            case 0 -> {
                int flags = this.changedFlags;
                // Bit 0 is set on the stored flags before updateChangedFlags. The changed argument
                // is never read.
                int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                QrCodeScannerKt.CameraPreviewView(this.onResult, composer, dirty);
            }

            default -> {
                int flags = this.changedFlags;
                int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MyConfigsScreenKt.InfoDialog(this.onResult, composer, dirty);
            }
        }

        return Unit.INSTANCE;
    }
}
