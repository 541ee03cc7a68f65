package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory type registered for PackageManagerInstalledAppsProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageManagerInstalledAppsProvider_Factory implements Factory<PackageManagerInstalledAppsProvider> {
  @Override
  public PackageManagerInstalledAppsProvider get() {
    throw null;
  }
}
