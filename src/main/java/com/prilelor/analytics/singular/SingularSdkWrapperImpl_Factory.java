package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new SingularSdkWrapperImpl with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingularSdkWrapperImpl_Factory implements Factory<SingularSdkWrapperImpl> {
  @Override
  public SingularSdkWrapperImpl get() {
    return new SingularSdkWrapperImpl();
  }

  public static final class InstanceHolder {
  }
}
