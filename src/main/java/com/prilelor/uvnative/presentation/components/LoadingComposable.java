/*
 * Restart callback for Loading. It keeps one call's modifier and masks and calls Loading again
 * with them whenever it is invoked with a composer.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingComposable implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public LoadingComposable(Modifier modifier, int changed, int defaults) {
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The lowest bit of the stored changed mask is set before updateChangedFlags, and the
        // defaults mask is passed unchanged.
        LoadingKt.Loading(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
