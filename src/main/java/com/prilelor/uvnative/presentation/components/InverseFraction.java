/*
 * Supplies one minus the captured fraction as a boxed Float, so 0.25 gives 0.75. Values outside 0
 * to 1 are not clamped, so 1.5 gives -0.5.
 */
package com.prilelor.uvnative.presentation.components;

import kotlin.jvm.functions.Function0;

public final class InverseFraction implements Function0<Float> {
    public final float $fraction;

    public InverseFraction(float fraction) {
        this.$fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Float invoke() {
        return Float.valueOf(1 - this.$fraction);
    }
}
