/*
 * Assembles SingularTrackerImpl by fetching a SingularSdkWrapperImpl and a MmkvSingularPreferences
 * from its providers and handing both to the tracker constructor through newInstance.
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
public final class SingularTrackerImpl_Factory implements Factory<SingularTrackerImpl> {
  // The two providers are read once per get() and never at construction, so building the factory
  // creates no dependency.
  private final Provider<SingularSdkWrapperImpl> wrapperProvider;

  private final Provider<MmkvSingularPreferences> preferencesProvider;

  public SingularTrackerImpl_Factory(Provider<SingularSdkWrapperImpl> wrapperProvider,
      Provider<MmkvSingularPreferences> preferencesProvider) {
    this.wrapperProvider = wrapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SingularTrackerImpl get() {
    // Argument order matches the constructor: wrapper first, preferences second; the tracker
    // binding is unscoped, so each call yields a new tracker.
    return newInstance(wrapperProvider.get(), preferencesProvider.get());
  }

  public static SingularTrackerImpl_Factory create(Provider<SingularSdkWrapperImpl> wrapperProvider,
      Provider<MmkvSingularPreferences> preferencesProvider) {
    return new SingularTrackerImpl_Factory(wrapperProvider, preferencesProvider);
  }

  // Static entry for building a tracker from ready instances; get() uses it, and it also works
  // without providers.
  public static SingularTrackerImpl newInstance(SingularSdkWrapperImpl wrapper,
      MmkvSingularPreferences preferences) {
    return new SingularTrackerImpl(wrapper, preferences);
  }
}
