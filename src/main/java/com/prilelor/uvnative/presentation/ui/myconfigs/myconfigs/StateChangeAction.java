/*
 * Runs a no-argument action that joins a MutableState to a callback, with the behaviour chosen by
 * variant. Variants 0 and 1 pass the current state value to the callback. Variant 2 sets the state
 * to true and reports PairTvEvent.Approved. Variant 3 sets it to false and reports
 * PairTvEvent.Denied. Any other variant passes the value cast to String.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.runtime.MutableState;

import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateChangeAction implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    public StateChangeAction(int variant, MutableState mutableState, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        switch (variant) {
            case 0:
                // The value is read when the action fires, not when it was built, so the callback
                // sees the latest state.
                Object value = mutableState.getValue();
                function1.invoke(value);
                break;
            case 1:
                Object value2 = mutableState.getValue();
                function1.invoke(value2);
                break;
            case 2:
                // The state is set before the event is sent, so the state already matches the
                // decision when the callback runs.
                mutableState.setValue(Boolean.TRUE);
                function1.invoke(PairTvEvent.Approved.INSTANCE);
                break;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(PairTvEvent.Denied.INSTANCE);
                break;
            default:
                Object value3 = mutableState.getValue();
                // A value that is not a String throws a ClassCastException here; a null value
                // passes the cast.
                function1.invoke((String) value3);
                break;
        }
        return Unit.INSTANCE;
    }
}
