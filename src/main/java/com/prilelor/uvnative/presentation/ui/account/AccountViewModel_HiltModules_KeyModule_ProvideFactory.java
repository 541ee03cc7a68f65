/*
 * Supplies the constant true stored in AccountViewModel's key-set entry. get and the static
 * provide both return true and use no dependencies.
 */
package com.prilelor.uvnative.presentation.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * Returns one shared instance, which the holder class creates the first time create runs.
     */
    public static AccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    public static final class InstanceHolder {
        static final AccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
