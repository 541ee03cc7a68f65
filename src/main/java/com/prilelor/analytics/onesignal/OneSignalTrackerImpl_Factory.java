package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding OneSignalTrackerImpl into the component graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneSignalTrackerImpl_Factory implements Factory<OneSignalTrackerImpl> {
  @Override
  public OneSignalTrackerImpl get() {
    throw null;
  }
}
