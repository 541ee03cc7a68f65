/*
 * Back callback that pops the top destination off the captured navigation controller's back stack
 * and returns Unit. Every variant runs the same popBackStack call. Its boolean result, which is
 * false when nothing could be popped, is discarded, so callers cannot tell whether navigation
 * happened.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final NavController controller;
    public final int variant;

    public NavigateBackAction(NavController navController, int i) {
        this.variant = i;
        this.controller = navController;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.controller.popBackStack();
                break;
            case 1:
                this.controller.popBackStack();
                break;
            case 2:
                this.controller.popBackStack();
                break;
            case 3:
                this.controller.popBackStack();
                break;
            default:
                this.controller.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
