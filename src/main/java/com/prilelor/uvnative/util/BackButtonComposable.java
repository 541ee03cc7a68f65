/*
 * Restart lambda for the back button: Compose calls invoke with a Composer to redraw BackButton.
 * It reuses the modifier, colours, click callback and flag words captured when the lambda was
 * built.
 */
package com.prilelor.uvnative.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonComposable implements Function2 {
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onBackClick;
    public final int changed;
    public final int defaultFlags;

    public BackButtonComposable(
            Modifier modifier,
            long backgroundColor,
            long contentColor,
            Function0 onBackClick,
            int changed,
            int defaultFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onBackClick = onBackClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flag value passed in as the second argument is unboxed but not used; the captured
        // changed flags drive the call instead.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit of the captured flags before updateChangedFlags adjusts them, so a
        // captured value of 6 goes in as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultFlags is forwarded unchanged, so parameters left at their defaults on the first
        // call stay defaulted on every restart.
        BackButtonKt.BackButton(modifier, backgroundColor, this.contentColor, onBackClick, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
