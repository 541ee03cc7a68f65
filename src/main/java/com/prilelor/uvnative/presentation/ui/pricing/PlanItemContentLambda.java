/*
 * Recomposes one of two plan layouts when Compose calls back: mode 0 re-calls PlansList and any
 * other mode re-calls SoloPlan. Each gets the same captured modifier, state, event callback and
 * action. The int second argument is read and discarded.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanItemContentLambda implements Function2 {

    // 0 recomposes the plans list, any other value the solo plan
    public final int mode;
    public final Modifier modifier;
    public final State state;
    public final Function1 onEvent;
    public final Function0 onAction;

    public PlanItemContentLambda(Modifier modifier, State state, Function1 function1, Function0 function0, int i, int i2) {
        // The last constructor argument picks the layout.
        this.mode = i2;
        this.modifier = modifier;
        this.state = state;
        this.onEvent = function1;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the constant 7 through RecomposeScopeImplKt.a instead of a
                // captured value, so the call site cannot change these flags.
                PlansListKt.PlansList(this.modifier, this.state, this.onEvent, this.onAction, composer, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SoloPlanKt.SoloPlan(this.modifier, this.state, this.onEvent, this.onAction, composer2, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
        }
    }
}
