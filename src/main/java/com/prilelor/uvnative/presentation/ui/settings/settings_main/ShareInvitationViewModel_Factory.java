package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the javax.inject Provider for ShareInvitationViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShareInvitationViewModel_Factory implements Factory<ShareInvitationViewModel> {
    @Override // javax.inject.Provider
    public final ShareInvitationViewModel get() {
        throw null;
    }
}
