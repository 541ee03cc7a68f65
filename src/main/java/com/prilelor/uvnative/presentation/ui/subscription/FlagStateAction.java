/*
 * Callback that writes one boolean state according to its variant. Variants 0 and 2 set false, 1
 * sets true, and any other value toggles the current value.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagStateAction implements Function0 {
    public final MutableState state;
    public final int variant;

    public FlagStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(false);
                break;
            default:
                MutableState mutableState = this.state;
                // The toggle casts and unboxes the current value, so the state must already hold a
                // non-null Boolean or this line throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
