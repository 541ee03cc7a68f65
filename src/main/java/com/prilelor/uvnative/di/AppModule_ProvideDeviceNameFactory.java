/*
 * Dagger factory for a plain String taken from the module's provideDeviceName. With no qualifier,
 * it serves every injection point that asks for an unqualified String. The empty scope metadata
 * marks it unscoped, so each get calls the module anew.
 */
package com.prilelor.uvnative.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideDeviceNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideDeviceNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceName(module);
  }

  public static AppModule_ProvideDeviceNameFactory create(AppModule module) {
    return new AppModule_ProvideDeviceNameFactory(module);
  }

  public static String provideDeviceName(AppModule instance) {
    // Throws if the module returns null, so an injected device name is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceName());
  }
}
