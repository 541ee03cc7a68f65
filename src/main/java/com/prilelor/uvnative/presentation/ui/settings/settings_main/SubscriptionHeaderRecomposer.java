/*
 * Redraws the subscription status header with the modifier, state, count, callback and two bit
 * values stored at construction. Both kinds take identical steps, so kind does not change the
 * output.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.profile.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionHeaderRecomposer implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final SubscriptionState subscriptionState;
    /**
     * Boxed Integer, handed to the header as is, null included.
     */
    public final Integer count;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * defaultBits reaches the header unchanged as its last argument, whereas changedBits is
     * altered first.
     */
    public final int defaultBits;

    public SubscriptionHeaderRecomposer(Modifier modifier, SubscriptionState subscriptionState, Integer count, Function0 onClick, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subscriptionState = subscriptionState;
        this.count = count;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // p1 must be a Composer and p2 an Integer, or the casts throw. The int value
                // itself is not used.
                Composer p = (Composer) p1;
                ((Integer) p2).intValue();
                int changedBits = this.changedBits;
                // updateChangedFlags receives changedBits with bit 0 set. A stored 4 (binary 100)
                // is passed as 5 (101), and 5 stays 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                SubscriptionStatusHeaderKt.SubscriptionStatusHeader(this.modifier, this.subscriptionState, this.count, this.onClick, p, flags, this.defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer p = (Composer) p1;
                ((Integer) p2).intValue();
                int changedBits = this.changedBits;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                SubscriptionStatusHeaderKt.SubscriptionStatusHeader(this.modifier, this.subscriptionState, this.count, this.onClick, p, flags, this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
