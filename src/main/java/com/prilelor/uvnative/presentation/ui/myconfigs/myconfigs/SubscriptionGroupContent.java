/*
 * Calls SubscriptionGroupCard again with a subscription group, a flag, a set, an event callback
 * and two actions held from construction, using the composer from invoke's first argument.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionGroupContent implements Function2 {

    public final SubscriptionGroup group;
    public final boolean flag;
    /**
     * Stored by direct reference and forwarded as is, so the card receives the same Set object the
     * caller passed in.
     */
    public final Set ids;
    public final Function1 onEvent;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * flags is accepted but not stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) and ignores
     * flagsArg.
     */
    public SubscriptionGroupContent(SubscriptionGroup subscriptionGroup, boolean flag, Set set, Function1 function1, Function0 function0, Function0 function02, int flags) {
        this.group = subscriptionGroup;
        this.flag = flag;
        this.ids = set;
        this.onEvent = function1;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are forwarded in constructor order, followed by the composer and the changed
        // value, so the card receives the same group, set and callbacks on every call.
        MyConfigsScreenKt.SubscriptionGroupCard(this.group, this.flag, this.ids, this.onEvent, this.firstAction, this.secondAction, composer, changed);
        return Unit.INSTANCE;
    }
}
