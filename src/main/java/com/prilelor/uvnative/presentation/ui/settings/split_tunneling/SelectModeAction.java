/*
 * Works as a no-argument click handler. When invoked, it sends a SelectMode event carrying the
 * stored mode to the onModeSelected callback.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectModeAction implements Function0 {
    public final int kind;
    public final Function1 onModeSelected;
    public final SplitTunnelingMode mode;

    /**
     * varArg is stored as kind with no range check.
     */
    public SelectModeAction(Function1 onModeSelected, SplitTunnelingMode mode, int varArg) {
        this.kind = varArg;
        this.onModeSelected = onModeSelected;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Every kind value goes through the same steps. A new SelectMode event is built on each
        // call, and the callback's return value is ignored.
        switch (this.kind) {
            case 0: {
                SplitTunnelingEvent.SelectMode selectMode = new SplitTunnelingEvent.SelectMode(this.mode);
                this.onModeSelected.invoke(selectMode);
                return Unit.INSTANCE;
            }
            default: {
                SplitTunnelingEvent.SelectMode selectMode = new SplitTunnelingEvent.SelectMode(this.mode);
                this.onModeSelected.invoke(selectMode);
                return Unit.INSTANCE;
            }
        }
    }
}
