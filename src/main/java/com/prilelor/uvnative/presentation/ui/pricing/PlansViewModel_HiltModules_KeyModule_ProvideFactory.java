package com.prilelor.uvnative.presentation.ui.pricing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always returns the shared Boolean.TRUE instance and takes no inputs, so every call yields the
   * same object.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
