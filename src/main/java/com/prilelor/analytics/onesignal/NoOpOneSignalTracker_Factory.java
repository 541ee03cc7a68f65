/*
 * Creates NoOpOneSignalTracker objects for injection; get() and the static newInstance() both end
 * in the no-argument constructor, and the factory is a stateless shared object.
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
public final class NoOpOneSignalTracker_Factory implements Factory<NoOpOneSignalTracker> {
  @Override
  public NoOpOneSignalTracker get() {
    // A new tracker per call.
    return newInstance();
  }

  public static NoOpOneSignalTracker_Factory create() {
    // Always the same factory; loading the holder class creates it once, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static NoOpOneSignalTracker newInstance() {
    return new NoOpOneSignalTracker();
  }

  private static final class InstanceHolder {
    static final NoOpOneSignalTracker_Factory INSTANCE = new NoOpOneSignalTracker_Factory();
  }
}
