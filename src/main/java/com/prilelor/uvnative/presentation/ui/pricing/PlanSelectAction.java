/*
 * Binds a Plan to a selection callback so the pair can be handed around as a Function0. Every mode
 * calls onSelect with the captured plan and returns Unit, so the mode does not change the outcome.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import com.prilelor.uvnative.data.entity.pricing.Plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanSelectAction implements Function0 {

    public final int mode;
    public final Function1 onSelect;
    public final Plan plan;

    public PlanSelectAction(Function1 function1, Plan plan, int i) {
        this.mode = i;
        this.onSelect = function1;
        // Forwarded to onSelect as is, with no null check.
        this.plan = plan;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.onSelect.invoke(this.plan);
                return unit;
            case 1:
                this.onSelect.invoke(this.plan);
                return unit;
            default:
                this.onSelect.invoke(this.plan);
                return unit;
        }
    }
}
