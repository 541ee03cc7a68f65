/*
 * Runs one of three back or reload steps chosen by mode. Modes 0 and 1 call NavController.r with
 * the plan_list route and true. Modes 2 and 3 call p() on the NavController. Any other mode
 * reloads through the PlansViewModel's context repository.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {

    public final int mode;
    // NavController for modes 0-3, PlansViewModel otherwise
    public final Object target;

    public NavigateBackAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavController.r((NavController) this.target, "plan_list", true);
                return Unit.INSTANCE;
            case 1:
                NavController.r((NavController) this.target, "plan_list", true);
                return Unit.INSTANCE;
            case 2:
                ((NavController) this.target).p();
                return Unit.INSTANCE;
            case 3:
                ((NavController) this.target).p();
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this returns whatever reload() returns instead of
                // Unit.
                return ((PlansViewModel) this.target).contextRepository.reload();
        }
    }
}
