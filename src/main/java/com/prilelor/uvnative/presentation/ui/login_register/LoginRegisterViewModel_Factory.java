package com.prilelor.uvnative.presentation.ui.login_register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to LoginRegisterViewModel. As written, get() always throws and never
 * returns an instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
    @Override
    public final LoginRegisterViewModel get() {
        throw null;
    }
}
