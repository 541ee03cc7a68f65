/*
 * Builds ForgroundManager objects for Dagger through its no-argument constructor. The factory
 * holds no state, so one shared instance serves every request.
 */
package com.prilelor.uvnative.services.vpn.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ForgroundManager_Factory implements Factory<ForgroundManager> {
  @Override
  public ForgroundManager get() {
    return newInstance();
  }

  public static ForgroundManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Every call constructs a fresh ForgroundManager, and no instance is reused here.
  public static ForgroundManager newInstance() {
    return new ForgroundManager();
  }

  // The JVM builds INSTANCE on first access to this holder, giving one shared factory per class
  // loader.
  private static final class InstanceHolder {
    static final ForgroundManager_Factory INSTANCE = new ForgroundManager_Factory();
  }
}
