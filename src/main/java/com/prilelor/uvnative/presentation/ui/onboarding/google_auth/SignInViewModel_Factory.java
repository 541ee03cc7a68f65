package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for SignInViewModel; get() raises a NullPointerException, since throwing
 * null does so.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
    @Override
    public final SignInViewModel get() {
        // Always throws; no instance is supplied through this factory.
        throw null;
    }
}
