/*
 * Restart callback shared by three composables: a search field, the home screen and the TV pairing
 * toast. An int variant picks which one invoke calls again. Five Object fields carry that call's
 * arguments and are cast back to their types at the call site. The field names fit only the toast;
 * for the other variants the same fields hold other values in other positions.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.home.home.HomeScreenKt;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvComponentsKt;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvToastStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ScreenContentComposable implements Function2<Composer, Integer, Unit> {
    /**
     * Set to 2 by the toast constructor. The general constructor stores whatever it is given, and
     * every value other than 0 and 1 reaches the toast branch.
     */
    public final int variant;
    public final Object $displayCode;
    public final Object $error;
    public final Object $modifier;
    public final Object $onDismiss;
    public final Object $style;
    public final int $$changed;
    public final int $$default;

    public ScreenContentComposable(String displayCode, String error, PairTvToastStyle style, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.$displayCode = displayCode;
        this.$error = error;
        this.$style = style;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        switch (this.variant) {
            case 0:
                // In variant 0, displayCode holds a String, style a Function1, error a second
                // String, modifier the Modifier and onDismiss a FocusRequester.
                SyraniaSearchFieldKt.SyraniaSearchField((String) this.$displayCode, (Function1) this.$style, (String) this.$error, (Modifier) this.$modifier, (FocusRequester) this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            case 1:
                // In variant 1, displayCode holds a State, style a Function1, error a
                // NavController, modifier a StateFlow and onDismiss a Function1.
                HomeScreenKt.HomeScreen((State) this.$displayCode, (Function1) this.$style, (NavController) this.$error, (StateFlow) this.$modifier, (Function1) this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            default:
                PairTvComponentsKt.pairTvToast((String) this.$displayCode, (String) this.$error, (PairTvToastStyle) this.$style, (Function0) this.$onDismiss, (Modifier) this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only style is typed here. The other arguments must already match the casts of the chosen
     * variant, otherwise invoke throws a ClassCastException.
     */
    public ScreenContentComposable(Object displayCode, Function1 style, Object error, Object modifier, Object onDismiss, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$displayCode = displayCode;
        this.$style = style;
        this.$error = error;
        this.$modifier = modifier;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
