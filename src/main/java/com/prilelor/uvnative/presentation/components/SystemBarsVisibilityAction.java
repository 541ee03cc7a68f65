package com.prilelor.uvnative.presentation.components;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the status bar appearance of the hosting activity: light bars unless hideSystemBars.
 */
public final class SystemBarsVisibilityAction implements Function0<Unit> {
    public final Context $context;
    public final boolean $hideSystemBars;

    public SystemBarsVisibilityAction(Context context, boolean hideSystemBars) {
        this.$context = context;
        this.$hideSystemBars = hideSystemBars;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Any context that is not itself an Activity is ignored without error.
        Context context = this.$context;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // The controller receives the negation of hideSystemBars as its light-status-bars flag.
            new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(!this.$hideSystemBars);
        }
        return Unit.INSTANCE;
    }
}
