/*
 * Provides OneSignalIdentityImpl with no dependencies: get() calls newInstance(), which constructs
 * a fresh object, while create() returns the shared factory from InstanceHolder.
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
public final class OneSignalIdentityImpl_Factory implements Factory<OneSignalIdentityImpl> {
  @Override
  public OneSignalIdentityImpl get() {
    return newInstance();
  }

  public static OneSignalIdentityImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so code can build an identity without going through a provider; it needs no arguments.
  public static OneSignalIdentityImpl newInstance() {
    return new OneSignalIdentityImpl();
  }

  // Defers creating INSTANCE until its first access.
  private static final class InstanceHolder {
    static final OneSignalIdentityImpl_Factory INSTANCE = new OneSignalIdentityImpl_Factory();
  }
}
