/*
 * Content block that shows one status string in a given color. It builds its text style from the
 * captured textStyle, with one value switched by applyOverride.
 */
package com.prilelor.uvnative.presentation.ui.home.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextLambda implements Function2 {
    public final TextStyle textStyle;
    public final boolean applyOverride;
    public final String text;
    public final long color;

    public StatusTextLambda(TextStyle textStyle, boolean applyOverride, String text, long color) {
        this.textStyle = textStyle;
        this.applyOverride = applyOverride;
        this.text = text;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) flagsObj).intValue();
        int i = HomeStatusSectionKt.initialValue;
        // The call receives bit 0 of changed and whether its low two bits differ from 2. For
        // example, changed 2 gives 0 and false, while changed 3 gives 1 and true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = SizeKt.f(Modifier.Companion.a, 1.0f);
            // Integer.MIN_VALUE leaves the style value unspecified.
            int styleValue = !this.applyOverride ? Integer.MIN_VALUE : 1;
            TextStyle style = TextStyle.a(this.textStyle, 0L, 0L, null, null, 0L, 0, styleValue, 0L, null, null, 0, 16711679);
            TextAlign align = new TextAlign(3);
            TextKt.b(this.text, modifier, this.color, 0L, null, 0L, null, align, 0L, 0, false, 0, 0, style, composer, 48, 0, 130040);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
