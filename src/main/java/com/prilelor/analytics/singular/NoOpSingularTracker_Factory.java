package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new NoOpSingularTracker with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpSingularTracker_Factory implements Factory<NoOpSingularTracker> {
  @Override
  public NoOpSingularTracker get() {
    return new NoOpSingularTracker();
  }

  public static final class InstanceHolder {
  }
}
