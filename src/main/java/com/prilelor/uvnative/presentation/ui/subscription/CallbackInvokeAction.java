/*
 * No-argument callback that forwards to the wrapped function and returns Unit. Every variant, 0
 * through 3 and any other value, runs the same single invocation, so the variant number has no
 * effect on what happens or what is returned.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokeAction implements Function0 {
    public final Function0 function;
    public final int variant;

    public CallbackInvokeAction(Function0 function0, int i) {
        this.variant = i;
        this.function = function0;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.function.invoke();
                break;
            case 1:
                this.function.invoke();
                break;
            case 2:
                this.function.invoke();
                break;
            case 3:
                this.function.invoke();
                break;
            default:
                this.function.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
