/*
 * Calls one of two composables again with arguments captured at construction. Variants 0 and 1
 * both call MaintenanceContent with a Modifier and a State. Any other variant calls ToolbarLabel
 * with a ToolbarLabelState and a click handler. The composer comes from invoke's first argument,
 * and the stored changed and defaults values are forwarded, so the composable runs again with the
 * same inputs.
 */
package com.prilelor.uvnative.presentation.ui.maintenance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.home.home.ToolbarLabelKt;
import com.prilelor.uvnative.presentation.ui.home.home.ToolbarLabelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaintenanceComposableLambda implements Function2 {

    public final int variant;
    /**
     * first and second are untyped and are cast in invoke according to variant. If the stored
     * objects do not match the variant, the cast throws a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public MaintenanceComposableLambda(int changed, int defaults, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                Modifier modifier = (Modifier) first;
                State state = (State) second;
                Composer composer = (Composer) composerArg;
                // changed | 1 sets the lowest bit before updateChangedFlags; for example, a stored
                // changed of 6 becomes 7. No branch reads flagsArg.
                MaintenancePageKt.MaintenanceContent(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                Modifier modifier2 = (Modifier) first;
                State state2 = (State) second;
                Composer composer2 = (Composer) composerArg;
                MaintenancePageKt.MaintenanceContent(modifier2, state2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ToolbarLabelState toolbarLabelState = (ToolbarLabelState) first;
                Function0 onClick = (Function0) second;
                Composer composer3 = (Composer) composerArg;
                ToolbarLabelKt.ToolbarLabel(toolbarLabelState, onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
