/*
 * Builds SingularAnalyticsHelper objects from two dependencies: get() pulls a
 * SingularSdkWrapperImpl and then a MmkvSingularPreferences from the stored providers and passes
 * both to newInstance, which calls the constructor.
 */
package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class SingularAnalyticsHelper_Factory implements Factory<SingularAnalyticsHelper> {
  // Requests the concrete wrapper class rather than an interface, so the graph must bind
  // SingularSdkWrapperImpl itself.
  private final Provider<SingularSdkWrapperImpl> implProvider;

  private final Provider<MmkvSingularPreferences> preferencesProvider;

  public SingularAnalyticsHelper_Factory(Provider<SingularSdkWrapperImpl> implProvider,
      Provider<MmkvSingularPreferences> preferencesProvider) {
    this.implProvider = implProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SingularAnalyticsHelper get() {
    // The helper binding is unscoped, so each call creates a new helper; the arguments keep the
    // constructor's order, wrapper first.
    return newInstance(implProvider.get(), preferencesProvider.get());
  }

  // Allocates a new factory per call since it holds both providers.
  public static SingularAnalyticsHelper_Factory create(
      Provider<SingularSdkWrapperImpl> implProvider,
      Provider<MmkvSingularPreferences> preferencesProvider) {
    return new SingularAnalyticsHelper_Factory(implProvider, preferencesProvider);
  }

  public static SingularAnalyticsHelper newInstance(SingularSdkWrapperImpl impl,
      MmkvSingularPreferences preferences) {
    return new SingularAnalyticsHelper(impl, preferences);
  }
}
