/*
 * Holds every argument of a SecondaryCustomButton call and, when invoked with a composer, calls
 * SecondaryCustomButtonKt.SecondaryCustomButton again with them in the same order. Only
 * changedFlags is transformed on the way: bit 0 is set and the result goes through
 * updateChangedFlags.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryCustomButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final boolean isOutline;
    public final Integer iconResId;
    /**
     * Both colours are held as raw long values and handed on untouched, so no conversion happens
     * here.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final ColorFilter colorFilter;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument, unlike changedFlags. For example,
     * changedFlags 4 is sent as updateChangedFlags(5), while defaultFlags 4 stays 4.
     */
    public final int defaultFlags;

    public SecondaryCustomButtonLambda(Modifier modifier, String text, boolean enabled, boolean isOutline, Integer iconResId, long backgroundColor, long contentColor, ColorFilter colorFilter, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.isOutline = isOutline;
        this.iconResId = iconResId;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.colorFilter = colorFilter;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // The second invoke argument is not used.
        Composer composer = (Composer) composerObj;
        int flags = this.changedFlags;
        int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SecondaryCustomButtonKt.SecondaryCustomButton(this.modifier, this.text, this.enabled, this.isOutline, this.iconResId, this.backgroundColor, this.contentColor, this.colorFilter, this.onClick, composer, dirty, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
