/*
 * Retry callback that sends a retry event to the captured event handler. Variant 0 sends the
 * SubscriptionDetailEvent OnRetry singleton, and any other value sends the SubscriptionsEvent
 * OnRetry singleton.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryEventAction implements Function0 {
    public final Function1 onEvent;
    public final int variant;

    public RetryEventAction(int i, Function1 function1) {
        this.variant = i;
        this.onEvent = function1;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(SubscriptionDetailEvent.OnRetry.INSTANCE);
                break;
            default:
                this.onEvent.invoke(SubscriptionsEvent.OnRetry.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
