/*
 * Re-runs SettingsHeader whenever it is invoked with a Composer. It passes seven values captured
 * at construction: a modifier, the subscription state, a boxed count, two boolean flags, and open
 * and close callbacks.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.profile.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsHeaderComposable implements Function2 {
    public final Integer count;
    public final boolean enabled;
    public final boolean expanded;
    public final Modifier modifier;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final SubscriptionState subscription;

    public SettingsHeaderComposable(Modifier modifier, SubscriptionState subscriptionState, Integer count, boolean enabled, Function0 onOpen, Function0 onClose, boolean expanded, int changed) {
        this.modifier = modifier;
        this.subscription = subscriptionState;
        this.count = count;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast-checked. The change flags come from the fixed constant
        // 1, and the trailing 0 fills SettingsHeader's last int parameter with no captured value
        // behind it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsHeaderKt.SettingsHeader(this.modifier, this.subscription, this.count, this.enabled, this.onOpen, this.onClose, this.expanded, (Composer) obj, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
