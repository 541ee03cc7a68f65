package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Supplies Boolean.TRUE on every call; takes no dependencies and keeps no state.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
