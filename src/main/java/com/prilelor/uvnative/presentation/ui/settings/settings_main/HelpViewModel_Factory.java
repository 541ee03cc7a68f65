package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the javax.inject Provider for HelpViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
    @Override // javax.inject.Provider
    public final HelpViewModel get() {
        throw null;
    }
}
