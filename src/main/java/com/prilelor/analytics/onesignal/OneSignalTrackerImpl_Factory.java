/*
 * Makes OneSignalTrackerImpl objects with the no-argument constructor; create() reuses one factory
 * held in a lazily loaded nested class, and get() returns a new tracker on each call.
 */
package com.prilelor.analytics.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class OneSignalTrackerImpl_Factory implements Factory<OneSignalTrackerImpl> {
  @Override
  public OneSignalTrackerImpl get() {
    return newInstance();
  }

  // Returns InstanceHolder.INSTANCE instead of allocating, which works since the factory has no
  // fields.
  public static OneSignalTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OneSignalTrackerImpl newInstance() {
    return new OneSignalTrackerImpl();
  }

  private static final class InstanceHolder {
    static final OneSignalTrackerImpl_Factory INSTANCE = new OneSignalTrackerImpl_Factory();
  }
}
