/*
 * Wraps a no-argument callback so it can be stored and invoked as a Function0. Every mode,
 * including values past 3, runs the same invoke on action and returns Unit, so mode changes
 * nothing about the behavior.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {

    public final int mode;
    public final Function0 action;

    public ForwardingAction(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return unit;
            case 1:
                this.action.invoke();
                return unit;
            case 2:
                this.action.invoke();
                return unit;
            case 3:
                this.action.invoke();
                return unit;
            default:
                this.action.invoke();
                return unit;
        }
    }
}
