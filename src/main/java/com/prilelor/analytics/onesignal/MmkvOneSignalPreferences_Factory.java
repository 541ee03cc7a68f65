/*
 * Supplies MmkvOneSignalPreferences to the graph: get() delegates to newInstance(), which calls
 * the no-argument constructor, and create() hands out one shared factory because the factory keeps
 * no state.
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
public final class MmkvOneSignalPreferences_Factory implements Factory<MmkvOneSignalPreferences> {
  @Override
  public MmkvOneSignalPreferences get() {
    // Unscoped, so every call returns a new preferences object.
    return newInstance();
  }

  public static MmkvOneSignalPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmkvOneSignalPreferences newInstance() {
    return new MmkvOneSignalPreferences();
  }

  // Built by the JVM on the first use of create().
  private static final class InstanceHolder {
    static final MmkvOneSignalPreferences_Factory INSTANCE = new MmkvOneSignalPreferences_Factory();
  }
}
