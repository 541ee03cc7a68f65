/*
 * Re-runs the DevDashboard composable with the modifier, title, two callbacks and ad mode captured
 * at construction, whenever it is invoked with a Composer.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DevDashboardComposable implements Function2 {
    public final Modifier modifier;
    public final Function1 onEvent;
    public final Function1 onModeChange;
    public final DevAdMode mode;
    public final String title;

    public DevDashboardComposable(Modifier modifier, String title, Function1 onModeChange, Function1 onEvent, DevAdMode mode, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.onModeChange = onModeChange;
        this.onEvent = onEvent;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Values are passed in constructor order, not field order. The Integer argument is only
        // cast-checked, and the change flags come from the fixed constant 7 passed through
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        DevDashboardKt.DevDashboard(this.modifier, this.title, this.onModeChange, this.onEvent, this.mode, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
