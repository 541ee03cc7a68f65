/*
 * Restart lambda for a gradient content card. When Compose calls invoke with a Composer, it
 * redraws ContentCard with the captured start and end colours, click callback and content, plus
 * the flag word captured when the lambda was built.
 */
package com.prilelor.uvnative.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SyraniaBannerComposable implements Function2 {
    public final long startColor;
    public final long endColor;
    public final Function0 onClick;
    /**
     * Kept as ComposableLambdaImpl and cast at call time, because ContentCard takes the content as
     * a Function3.
     */
    public final ComposableLambdaImpl content;
    public final int changed;

    public SyraniaBannerComposable(
            long startColor, long endColor, Function0 onClick, ComposableLambdaImpl content, int changed) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed but its value is ignored; the captured changed word is
        // used.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORs in the lowest bit before updateChangedFlags, so a captured 0 goes in as 1 and a
        // captured 4 as 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SyraniaInternalBannersCenterKt.ContentCard(this.startColor, this.endColor, this.onClick, (Function3) content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
