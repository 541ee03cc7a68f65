/*
 * Sends a pay event for the plan the user picked, reading the selection from the current
 * PlansState at call time. Mode 0 needs both a selected plan and an activity, and always clears a
 * MutableState flag afterwards. Mode 1 uses a captured plan when nothing is selected and needs
 * only an activity.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prilelor.uvnative.data.entity.pricing.Plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayPlanAction implements Function0 {

    public final int mode;
    public final State plansState;
    // MutableState for mode 0, fallback Plan for mode 1
    public final Object target;
    public final Activity activity;
    public final Function1 onEvent;

    public PayPlanAction(State state, Activity activity, Function1 function1, MutableState mutableState) {
        this.mode = 0;
        this.plansState = state;
        this.activity = activity;
        this.onEvent = function1;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                PlansEvent.Pay pay = null;
                // Read at invoke time rather than at construction, so it reflects the latest
                // selection.
                Plan plan = ((PlansState) this.plansState.getValue()).getSelectedItem();
                if (plan != null) {
                    Activity activity = this.activity;
                    if (activity != null) {
                        pay = new PlansEvent.Pay(activity, plan, true);
                        this.onEvent.invoke(pay);
                    }
                }
                // Runs even when no event was sent, so the flag is reset whether or not payment
                // started.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Plan plan2 = (Plan) this.target;
                PlansEvent.Pay pay2 = null;
                Plan plan3 = ((PlansState) this.plansState.getValue()).getSelectedItem();
                if (plan3 != null) {
                    // For example, with no selection the captured plan is paid for; with plan B
                    // selected, B replaces the captured one.
                    plan2 = plan3;
                }
                Activity activity2 = this.activity;
                // Without an activity, nothing is sent and nothing else happens.
                if (activity2 != null) {
                    pay2 = new PlansEvent.Pay(activity2, plan2, true);
                    this.onEvent.invoke(pay2);
                }
                return Unit.INSTANCE;
        }
    }

    public PayPlanAction(State state, Plan plan, Activity activity, Function1 function1) {
        this.mode = 1;
        this.plansState = state;
        this.target = plan;
        this.activity = activity;
        this.onEvent = function1;
    }
}
