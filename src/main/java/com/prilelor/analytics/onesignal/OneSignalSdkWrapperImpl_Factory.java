/*
 * Supplies OneSignalSdkWrapperImpl through a stateless factory: create() returns one shared
 * factory instance, and each get() makes a new wrapper via newInstance().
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
public final class OneSignalSdkWrapperImpl_Factory implements Factory<OneSignalSdkWrapperImpl> {
  @Override
  public OneSignalSdkWrapperImpl get() {
    // The binding is unscoped, so two injections receive two different wrappers.
    return newInstance();
  }

  public static OneSignalSdkWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OneSignalSdkWrapperImpl newInstance() {
    return new OneSignalSdkWrapperImpl();
  }

  // Loaded by the JVM only when create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final OneSignalSdkWrapperImpl_Factory INSTANCE = new OneSignalSdkWrapperImpl_Factory();
  }
}
