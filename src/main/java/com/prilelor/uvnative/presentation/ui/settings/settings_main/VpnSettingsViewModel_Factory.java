package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the javax.inject Provider for VpnSettingsViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VpnSettingsViewModel_Factory implements Factory<VpnSettingsViewModel> {
    @Override // javax.inject.Provider
    public final VpnSettingsViewModel get() {
        throw null;
    }
}
