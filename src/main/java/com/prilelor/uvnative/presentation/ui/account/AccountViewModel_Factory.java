package com.prilelor.uvnative.presentation.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for AccountViewModel; get creates no instance.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
    @Override
    public AccountViewModel get() {
        throw null;
    }
}
