package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new NoOpOneSignalTracker with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpOneSignalTracker_Factory implements Factory<NoOpOneSignalTracker> {
  @Override
  public NoOpOneSignalTracker get() {
    return new NoOpOneSignalTracker();
  }

  public static final class InstanceHolder {
  }
}
