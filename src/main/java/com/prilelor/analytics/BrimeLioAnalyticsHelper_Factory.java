/*
 * Builds BrimeLioAnalyticsHelper objects: get() pulls a BrimeLioSuperProperties from the stored
 * provider and hands it to newInstance, which calls the helper's constructor.
 */
package com.prilelor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding BrimeLioAnalyticsHelper into the component graph.
 */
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
public final class BrimeLioAnalyticsHelper_Factory implements Factory<BrimeLioAnalyticsHelper> {
  // Read on every get(), not at construction, so creating the factory builds no properties object.
  private final Provider<BrimeLioSuperProperties> superPropertiesProvider;

  public BrimeLioAnalyticsHelper_Factory(
      Provider<BrimeLioSuperProperties> superPropertiesProvider) {
    this.superPropertiesProvider = superPropertiesProvider;
  }

  @Override
  public BrimeLioAnalyticsHelper get() {
    // The helper binding is unscoped, so each call returns a new helper.
    return newInstance(superPropertiesProvider.get());
  }

  // Allocates a new factory per call because it must keep the given provider.
  public static BrimeLioAnalyticsHelper_Factory create(
      Provider<BrimeLioSuperProperties> superPropertiesProvider) {
    return new BrimeLioAnalyticsHelper_Factory(superPropertiesProvider);
  }

  public static BrimeLioAnalyticsHelper newInstance(BrimeLioSuperProperties superProperties) {
    return new BrimeLioAnalyticsHelper(superProperties);
  }
}
