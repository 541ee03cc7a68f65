package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new MmkvOneSignalPreferences with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MmkvOneSignalPreferences_Factory implements Factory<MmkvOneSignalPreferences> {
  @Override
  public MmkvOneSignalPreferences get() {
    return new MmkvOneSignalPreferences();
  }

  public static final class InstanceHolder {
  }
}
