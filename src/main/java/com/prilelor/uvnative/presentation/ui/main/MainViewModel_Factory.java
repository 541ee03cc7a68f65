package com.prilelor.uvnative.presentation.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    @Override
    public final MainViewModel get() {
        throw null;
    }
}
