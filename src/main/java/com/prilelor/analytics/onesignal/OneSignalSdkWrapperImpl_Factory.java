package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new OneSignalSdkWrapperImpl with no arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneSignalSdkWrapperImpl_Factory implements Factory<OneSignalSdkWrapperImpl> {
  @Override
  public OneSignalSdkWrapperImpl get() {
    return new OneSignalSdkWrapperImpl();
  }

  public static final class InstanceHolder {
  }
}
