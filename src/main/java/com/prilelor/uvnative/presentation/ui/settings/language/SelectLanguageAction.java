/*
 * A no-argument callback that writes the option's id into the held mutable state on every call.
 * Repeated calls write the same id, so the state keeps holding this option.
 */
package com.prilelor.uvnative.presentation.ui.settings.language;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectLanguageAction implements Function0 {
    public final LanguageOption option;
    public final MutableState state;

    public SelectLanguageAction(LanguageOption languageOption, MutableState mutableState) {
        this.option = languageOption;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(this.option.getId());
        return Unit.INSTANCE;
    }
}
