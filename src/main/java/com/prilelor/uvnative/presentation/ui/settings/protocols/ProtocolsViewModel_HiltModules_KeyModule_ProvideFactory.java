/*
 * Supplies the value KeyModule contributes for ProtocolsViewModel: get always returns Boolean.TRUE
 * and the static provide returns true. create hands out one shared instance from InstanceHolder,
 * which the JVM builds only when that holder class is first used.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProtocolsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static ProtocolsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    public static final class InstanceHolder {
        static final ProtocolsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProtocolsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
