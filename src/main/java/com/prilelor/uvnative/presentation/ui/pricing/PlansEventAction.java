/*
 * Turns a mode number into a fixed PlansEvent sent to the captured callback. Modes 0 and 2 both
 * send OnDismissBottomSheet, 1 sends Rsync, and 3 sends OnDismissRetryBottomSheet. Every other
 * value, such as 4 or -1, sends Retry.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlansEventAction implements Function0 {

    // Selects which PlansEvent is sent to onEvent
    public final int mode;
    public final Function1 onEvent;

    public PlansEventAction(int i, Function1 function1) {
        this.mode = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.onEvent.invoke(PlansEvent.OnDismissBottomSheet.INSTANCE);
                return unit;
            case 1:
                // The remembered action in RetryBottomSheetLambda is built with mode 1, so it
                // takes this branch.
                this.onEvent.invoke(PlansEvent.Rsync.INSTANCE);
                return unit;
            case 2:
                this.onEvent.invoke(PlansEvent.OnDismissBottomSheet.INSTANCE);
                return unit;
            case 3:
                this.onEvent.invoke(PlansEvent.OnDismissRetryBottomSheet.INSTANCE);
                return unit;
            default:
                this.onEvent.invoke(PlansEvent.Retry.INSTANCE);
                return unit;
        }
    }
}
