package com.prilelor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new BrimeLioSuperProperties with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrimeLioSuperProperties_Factory implements Factory<BrimeLioSuperProperties> {
  @Override
  public BrimeLioSuperProperties get() {
    return new BrimeLioSuperProperties();
  }

  public static final class InstanceHolder {
  }
}
