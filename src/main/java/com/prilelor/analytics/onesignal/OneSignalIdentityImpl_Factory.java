package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new OneSignalIdentityImpl with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneSignalIdentityImpl_Factory implements Factory<OneSignalIdentityImpl> {
  @Override
  public OneSignalIdentityImpl get() {
    return new OneSignalIdentityImpl();
  }

  public static final class InstanceHolder {
  }
}
