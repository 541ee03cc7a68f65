/*
 * Supplies MmkvSingularPreferences with no inputs: get() forwards to newInstance(), which runs the
 * no-argument constructor, and create() returns the one shared factory.
 */
package com.prilelor.analytics.singular;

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
public final class MmkvSingularPreferences_Factory implements Factory<MmkvSingularPreferences> {
  @Override
  public MmkvSingularPreferences get() {
    // Unscoped: nothing is cached, so each call gives a separate preferences object.
    return newInstance();
  }

  public static MmkvSingularPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmkvSingularPreferences newInstance() {
    return new MmkvSingularPreferences();
  }

  // The nested class defers building INSTANCE until create() is first called.
  private static final class InstanceHolder {
    static final MmkvSingularPreferences_Factory INSTANCE = new MmkvSingularPreferences_Factory();
  }
}
