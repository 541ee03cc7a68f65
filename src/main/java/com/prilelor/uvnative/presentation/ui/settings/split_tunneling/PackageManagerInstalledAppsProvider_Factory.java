/*
 * Supplies PackageManagerInstalledAppsProvider instances for dependency injection. Each one is
 * built from a Context that the qualifier metadata marks as the application context.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class PackageManagerInstalledAppsProvider_Factory implements Factory<PackageManagerInstalledAppsProvider> {
  // Held as a provider rather than a Context, so the Context is resolved only when get runs.
  private final Provider<Context> contextProvider;

  public PackageManagerInstalledAppsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManagerInstalledAppsProvider get() {
    // A new provider object is built on each get; the factory does not cache it.
    return newInstance(contextProvider.get());
  }

  public static PackageManagerInstalledAppsProvider_Factory create(
      Provider<Context> contextProvider) {
    return new PackageManagerInstalledAppsProvider_Factory(contextProvider);
  }

  // Takes the Context directly and bypasses contextProvider.
  public static PackageManagerInstalledAppsProvider newInstance(Context context) {
    return new PackageManagerInstalledAppsProvider(context);
  }
}
