/*
 * Dagger factory for KeyModule's binding that always yields true; get returns the boxed value and
 * provide returns the primitive.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * Returns one shared instance from the holder class, which the JVM initializes only on first
     * access to InstanceHolder, so no factory is built until create is called.
     */
    public static SignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    public static final class InstanceHolder {
        static final SignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
