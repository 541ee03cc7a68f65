/*
 * Restart callback for CustomButton. It holds every argument of one call, including colours as
 * packed long values and the click handler, and replays them into CustomButton when invoked with a
 * composer. Nothing is recomputed, and the stored changed and defaults masks are reused on every
 * replay.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomButtonComposable implements Function2<Composer, Integer, Unit> {
    public final long $backgroundColor;
    public final int $colorIndex;
    public final long $contentColor;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final boolean $selected;
    public final String $text;
    public final int $$changed;
    /**
     * Defaults mask from the original call. It reaches CustomButton untouched, so the same
     * parameters fall back to their defaults again.
     */
    public final int $$default;
    public final Modifier $modifier;

    public CustomButtonComposable(Modifier modifier, String text, boolean enabled, boolean selected, int colorIndex, long backgroundColor, long contentColor, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$colorIndex = colorIndex;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The composer argument of invoke is used, but its Integer argument is ignored in favour
        // of the stored mask with its lowest bit set.
        CustomButtonKt.CustomButton(this.$modifier, this.$text, this.$enabled, this.$selected, this.$colorIndex, this.$backgroundColor, this.$contentColor, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
