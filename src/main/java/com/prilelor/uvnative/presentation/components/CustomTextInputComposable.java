/*
 * Restart callback for CustomTextInput. It stores one call's modifier, text state, change handler,
 * label, placeholder, line and keyboard settings, colours and masks, and calls CustomTextInput
 * with them again when invoked. The text state is held as the MutableState object, not as its
 * current value, so a replay sees whatever the state holds at that moment.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextInputComposable implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final TextFieldColors $colors;
    public final boolean $enabled;
    public final String $label;
    public final int $maxLines;
    public final Modifier $modifier;
    public final MutableState $value$delegate;
    public final Function1 $onValueChange;
    public final String $placeholder;
    /**
     * Keyboard type as a raw int, forwarded without checking.
     */
    public final int $keyboardType;

    public CustomTextInputComposable(Modifier modifier, MutableState valueState, Function1 onValueChange, boolean enabled, String label, String placeholder, int maxLines, int keyboardType, TextFieldColors colors, int changed, int defaults) {
        this.$modifier = modifier;
        this.$value$delegate = valueState;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$maxLines = maxLines;
        this.$keyboardType = keyboardType;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Arguments go back in the constructor's order. The changed mask gets its lowest bit set
        // and the defaults mask is unchanged.
        CustomTextInputKt.CustomTextInput(this.$modifier, this.$value$delegate, this.$onValueChange, this.$enabled, this.$label, this.$placeholder, this.$maxLines, this.$keyboardType, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
