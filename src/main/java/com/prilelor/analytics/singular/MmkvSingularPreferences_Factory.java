package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new MmkvSingularPreferences with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MmkvSingularPreferences_Factory implements Factory<MmkvSingularPreferences> {
  @Override
  public MmkvSingularPreferences get() {
    return new MmkvSingularPreferences();
  }

  public static final class InstanceHolder {
  }
}
