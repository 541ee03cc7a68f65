/*
 * Hands out NoOpOneSignalIdentity objects: create() returns a single shared factory from a lazily
 * loaded holder, and each get() goes through newInstance() to the no-argument constructor.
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
public final class NoOpOneSignalIdentity_Factory implements Factory<NoOpOneSignalIdentity> {
  @Override
  public NoOpOneSignalIdentity get() {
    // The scope metadata has no value, so nothing is cached and each call allocates.
    return newInstance();
  }

  public static NoOpOneSignalIdentity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpOneSignalIdentity newInstance() {
    return new NoOpOneSignalIdentity();
  }

  private static final class InstanceHolder {
    /**
     * One per class loader.
     */
    static final NoOpOneSignalIdentity_Factory INSTANCE = new NoOpOneSignalIdentity_Factory();
  }
}
