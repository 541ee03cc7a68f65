package com.prilelor.uvnative.presentation.ui.settings.protocols;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the javax.inject Provider for ProtocolsViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProtocolsViewModel_Factory implements Factory<ProtocolsViewModel> {
    @Override // javax.inject.Provider
    public final ProtocolsViewModel get() {
        throw null;
    }
}
