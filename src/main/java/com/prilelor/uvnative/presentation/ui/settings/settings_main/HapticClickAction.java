/*
 * Wraps a click callback with a long-press haptic pulse so that both run as one no-argument
 * function. The constructor chosen fixes the order in which the two run.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
    public final int kind;
    public final HapticFeedback hapticFeedback;
    public final Function0 onClick;

    /**
     * The two constructors differ only in parameter order. Passing the callback first sets kind 0.
     */
    public HapticClickAction(Function0 onClick, HapticFeedback hapticFeedback) {
        this.kind = 0;
        this.onClick = onClick;
        this.hapticFeedback = hapticFeedback;
    }

    public HapticClickAction(HapticFeedback hapticFeedback, Function0 onClick) {
        this.kind = 1;
        this.hapticFeedback = hapticFeedback;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        // kind 0 runs the action before the haptic feedback, kind 1 after it
        switch (this.kind) {
            case 0: {
                this.onClick.invoke();
                HapticFeedbackHelper.performLongPressHaptic(this.hapticFeedback);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, and the second constructor gives 1. Both paths
            // return Unit because Function0 must return an Object.
            default: {
                HapticFeedbackHelper.performLongPressHaptic(this.hapticFeedback);
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
