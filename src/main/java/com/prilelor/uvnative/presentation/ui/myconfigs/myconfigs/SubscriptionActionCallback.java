/*
 * Turns a click into a MyConfigsEvent for one subscription group. Variant 0 sends
 * OnSubscriptionExpandToggled, variant 1 sends OnRefreshSubscription, and any other variant sends
 * OnDeleteSubscriptionRequested. Each event carries the id of the group's subscription.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionActionCallback implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final SubscriptionGroup group;

    public SubscriptionActionCallback(Function1 function1, SubscriptionGroup subscriptionGroup, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.group = subscriptionGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 function1 = this.callback;
        SubscriptionGroup subscriptionGroup = this.group;
        // The group is fixed at construction, so each instance always targets the same group, and
        // the id is read from it each time the action fires. Every variant above 1 sends a delete
        // request.
        switch (variant) {
            case 0:
                function1.invoke(new MyConfigsEvent.OnSubscriptionExpandToggled(subscriptionGroup.getSubscription().getId()));
                break;
            case 1:
                function1.invoke(new MyConfigsEvent.OnRefreshSubscription(subscriptionGroup.getSubscription().getId()));
                break;
            default:
                function1.invoke(new MyConfigsEvent.OnDeleteSubscriptionRequested(subscriptionGroup.getSubscription().getId()));
                break;
        }
        return Unit.INSTANCE;
    }
}
