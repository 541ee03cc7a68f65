/*
 * Holds a language option, its selected flag and a click callback, and redraws them through
 * LanguageOptionItem when invoked with a Composer.
 */
package com.prilelor.uvnative.presentation.ui.settings.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageSelectionComposable implements Function2 {
    public final LanguageOption option;
    public final Function0 onSelect;
    public final boolean selected;

    public LanguageSelectionComposable(LanguageOption languageOption, boolean selected, Function0 onSelect, int changed) {
        this.option = languageOption;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer second argument is only cast-checked and fails on null or a non-Integer; the
        // flags passed on come from the fixed constant 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageSelectionScreenKt.LanguageOptionItem(this.option, this.selected, this.onSelect, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
