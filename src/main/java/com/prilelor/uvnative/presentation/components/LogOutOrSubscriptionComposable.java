/*
 * Restart callback shared by two composables, LogOutBottomSheet and SubscriptionItem. The
 * constructor that was used decides which of them invoke calls again. Both take a modifier, a
 * boolean, a value and an action, so the same fields carry both argument lists and are cast back
 * to their real types in invoke.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.subscription.Subscription;
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogOutOrSubscriptionComposable implements Function2<Composer, Integer, Unit> {
    /**
     * Set to 0 by the log-out constructor and to 1 by the subscription constructor; no other value
     * is ever stored.
     */
    public final int variant;
    /**
     * Holds the Subscription for variant 1 and the first Function0 callback for variant 0.
     */
    public final Object $isCurrent;
    public final Modifier $modifier;
    /**
     * Holds a Function1 for the subscription item and a Function0 for the log-out sheet.
     */
    public final Function $onAction;
    public final boolean $visible;
    public final int $$changed;
    public final int $$default;

    public LogOutOrSubscriptionComposable(Subscription subscription, Modifier modifier, boolean visible, Function1 onAction, int changed, int defaults) {
        this.variant = 1;
        this.$isCurrent = subscription;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$onAction = onAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        switch (this.variant) {
            case 0:
                LogOutBottomSheetKt.LogOutBottomSheet(this.$modifier, this.$visible, (Function0) this.$isCurrent, (Function0) this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            // Reached only by variant 1, since only 0 and 1 are ever stored.
            default:
                SubscriptionItemKt.SubscriptionItem((Subscription) this.$isCurrent, this.$modifier, this.$visible, (Function1) this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }

    public LogOutOrSubscriptionComposable(Modifier modifier, boolean visible, Function0 primaryAction, Function0 onAction, int changed, int defaults) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$isCurrent = primaryAction;
        this.$onAction = onAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
