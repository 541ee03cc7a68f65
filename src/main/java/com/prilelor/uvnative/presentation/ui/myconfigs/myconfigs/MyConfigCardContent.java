/*
 * Calls MyConfigCard again with the config, flag, event callback and two actions captured at
 * construction, using the composer from invoke's first argument.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyConfigCardContent implements Function2 {

    public final OwnConfig config;
    public final boolean flag;
    public final Function1 onEvent;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public MyConfigCardContent(OwnConfig ownConfig, boolean flag, Function1 function1, Function0 function0, Function0 function02, int flags) {
        this.config = ownConfig;
        this.flag = flag;
        this.onEvent = function1;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // flagsArg is not read; the changed value always comes from RecomposeScopeImplKt.a(1), so
        // every call passes the same value whatever the caller supplied.
        int changed = RecomposeScopeImplKt.a(1);
        // firstAction and secondAction are forwarded in constructor order, so swapping them where
        // this object is built swaps the card's two actions.
        MyConfigsScreenKt.MyConfigCard(this.config, this.flag, this.onEvent, this.firstAction, this.secondAction, composer, changed);
        return Unit.INSTANCE;
    }
}
