package com.prilelor.uvnative.presentation.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
    }
}
