/*
 * Restart callback for CoolDownLock. It captures the modifier, progress and changed mask from one
 * call, and each time it is invoked with a composer it calls CoolDownLock again with those same
 * values.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoolDownLockComposable implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Modifier $modifier;
    public final float $progress;

    public CoolDownLockComposable(Modifier modifier, float progress, int changed) {
        this.$modifier = modifier;
        this.$progress = progress;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed mask gets its lowest bit set before updateChangedFlags, and the final 0 is
        // passed as the defaults mask.
        CoolDownLockKt.CoolDownLock(this.$modifier, this.$progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
