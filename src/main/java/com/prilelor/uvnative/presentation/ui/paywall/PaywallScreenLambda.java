/*
 * Restarts one of two composable screens when Compose calls this object back with a Composer and
 * an int, which invoke reads and then discards. The constructor picks the screen. The overload
 * taking State first sets mode 0 and re-calls PaywallScreen. The overload taking Modifier first
 * sets mode 1 and re-calls SpecialOfferContent. Both pass the same captured state, modifier,
 * NavController and event callback.
 */
package com.prilelor.uvnative.presentation.ui.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallScreenLambda implements Function2 {

    // 0 recomposes the paywall screen, any other value the special offer screen
    public final int mode;
    public final State state;
    public final Modifier modifier;
    public final NavController navController;
    public final Function1 onEvent;
    public final int changed;

    /**
     * This has the same parameter types as the other constructor in a different order, and the
     * order alone decides the mode, so swapping State and Modifier at a call site changes which
     * screen is drawn.
     */
    public PaywallScreenLambda(State state, Modifier modifier, NavController navController, Function1 function1, int i) {
        this.mode = 0;
        this.state = state;
        this.modifier = modifier;
        this.navController = navController;
        this.onEvent = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The captured changed value is ORed with 1 before conversion, so a captured 6
                // goes in as 7; the discarded second argument never affects it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onEvent;
                PaywallScreenKt.PaywallScreen(this.state, this.modifier, this.navController, function1, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i = this.changed | 1;
                Function1 function12 = this.onEvent;
                SpecialOfferScreenKt.SpecialOfferContent(this.modifier, this.state, this.navController, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
        }
    }

    public PaywallScreenLambda(Modifier modifier, State state, NavController navController, Function1 function1, int i) {
        this.mode = 1;
        this.modifier = modifier;
        this.state = state;
        this.navController = navController;
        this.onEvent = function1;
        this.changed = i;
    }
}
