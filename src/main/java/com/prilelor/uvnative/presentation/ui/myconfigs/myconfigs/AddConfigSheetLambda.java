/*
 * Calls one of two AddConfigSheet composables again with the enabled flag, change callback and
 * modifier captured at construction. Variant 0 calls AddConfigSection, and any other variant calls
 * AddConfigOptions. The composer comes from invoke's first argument.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddConfigSheetLambda implements Function2 {

    public final int variant;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;

    public AddConfigSheetLambda(boolean enabled, Function1 function1, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onChange = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // There is no range check on variant, so every value other than 0 selects
        // AddConfigOptions.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                boolean enabled = this.enabled;
                // flagsArg is never read; both branches pass the same RecomposeScopeImplKt.a(1)
                // result as the last argument, whatever the caller supplied.
                AddConfigSheetKt.AddConfigSection(enabled, this.onChange, this.modifier, composer, RecomposeScopeImplKt.a(1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                boolean enabled2 = this.enabled;
                AddConfigSheetKt.AddConfigOptions(enabled2, this.onChange, this.modifier, composer2, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
