/*
 * Hands out NoOpSingularTracker objects built by the no-argument constructor, with one stateless
 * factory shared by every create() call.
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
public final class NoOpSingularTracker_Factory implements Factory<NoOpSingularTracker> {
  @Override
  public NoOpSingularTracker get() {
    // Each call allocates a new tracker, as the binding is unscoped.
    return newInstance();
  }

  public static NoOpSingularTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static path for building the tracker without a provider.
  public static NoOpSingularTracker newInstance() {
    return new NoOpSingularTracker();
  }

  private static final class InstanceHolder {
    static final NoOpSingularTracker_Factory INSTANCE = new NoOpSingularTracker_Factory();
  }
}
