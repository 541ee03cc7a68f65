/*
 * Returns the top window inset in pixels for the stored density, multiplied by 1.2 and boxed as a
 * Float. For a top inset of 100 pixels it returns 120.0.
 */
package com.prilelor.uvnative.presentation.ui.main;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class ScaledInsetsHeight implements Function0 {

    public final WindowInsets insets;
    public final Density density;

    public ScaledInsetsHeight(AndroidWindowInsets windowInsets, Density density) {
        this.insets = windowInsets;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        // The inset is read at call time, so each invocation reflects the current insets.
        return Float.valueOf(this.insets.getTop(this.density) * 1.2f);
    }
}
