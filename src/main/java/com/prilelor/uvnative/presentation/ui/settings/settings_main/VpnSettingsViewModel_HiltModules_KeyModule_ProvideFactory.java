/*
 * Supplies the true value KeyModule contributes for VpnSettingsViewModel: get always returns
 * Boolean.TRUE and provide returns true. create shares one instance held in InstanceHolder, which
 * the JVM builds only when that holder is first used.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VpnSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static VpnSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    public static final class InstanceHolder {
        static final VpnSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VpnSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
