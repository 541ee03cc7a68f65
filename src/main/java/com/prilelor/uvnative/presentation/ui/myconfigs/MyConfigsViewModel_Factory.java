package com.prilelor.uvnative.presentation.ui.myconfigs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for MyConfigsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyConfigsViewModel_Factory implements Factory<MyConfigsViewModel> {
  @Override
  public MyConfigsViewModel get() {
    throw null;
  }
}
