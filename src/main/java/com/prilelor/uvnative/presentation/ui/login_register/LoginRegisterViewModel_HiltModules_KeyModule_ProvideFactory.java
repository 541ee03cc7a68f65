/*
 * Supplies KeyModule's boolean binding as a Dagger Factory: get() returns Boolean.TRUE and the
 * static provide() returns true. create() hands out one shared instance from InstanceHolder, which
 * the JVM initializes on first access, so no locking is needed.
 */
package com.prilelor.uvnative.presentation.ui.login_register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    public static final class InstanceHolder {
        static final LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
