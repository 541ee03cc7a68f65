package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new NoOpOneSignalIdentity with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpOneSignalIdentity_Factory implements Factory<NoOpOneSignalIdentity> {
  @Override
  public NoOpOneSignalIdentity get() {
    return new NoOpOneSignalIdentity();
  }

  public static final class InstanceHolder {
  }
}
