package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the javax.inject Provider for SettingsViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    @Override // javax.inject.Provider
    public final SettingsViewModel get() {
        throw null;
    }
}
