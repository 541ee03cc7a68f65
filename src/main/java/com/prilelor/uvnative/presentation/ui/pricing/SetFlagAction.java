/*
 * Writes a fixed Boolean into a captured MutableState, letting callers open or close UI through a
 * Function0. Modes 1 and 4 set true, while 0, 2, 3 and every other value, including 5 or a
 * negative number, set false.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {

    public final int mode;
    /**
     * Shared with whoever reads the flag; this action only writes it and never reads it back.
     */
    public final MutableState state;

    public SetFlagAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return unit;
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
