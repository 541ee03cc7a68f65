/*
 * Compose callback that draws the soft update content from the captured update info, root
 * modifier, collapsed height, dismiss callback and sheet state each time the runtime calls it with
 * a composer. It keeps no state of its own beyond these captured values.
 */
package com.prilelor.uvnative.presentation.ui.splash;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.splash.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SoftUpdateSheetContent implements Function2 {
    public final float collapsedHeight;
    public final UpdateInfo info;
    public final Function0 onDismiss;
    public final Modifier rootModifier;
    public final SheetState sheetState;

    public SoftUpdateSheetContent(UpdateInfo updateInfo, Modifier modifier, float f, Function0 function0, SheetState sheetState, int i) {
        this.info = updateInfo;
        this.rootModifier = modifier;
        this.collapsedHeight = f;
        this.onDismiss = function0;
        this.sheetState = sheetState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fresh changed mask built from 1 replaces the caller's bits, so SoftUpdateContent
        // checks its arguments itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The final 0 is a default mask with no bits set, so every captured argument is used as
        // given rather than replaced by a parameter default.
        SoftUpdateKt.SoftUpdateContent(this.info, this.rootModifier, this.collapsedHeight, this.onDismiss, this.sheetState, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
