/*
 * Dagger factory for ReviewRepository: it pulls a NewStorageService from its Provider on each
 * get() and passes it to the constructor. The static create and newInstance methods let generated
 * components build the factory, or the repository itself, without this instance.
 */
package com.prilelor.uvnative.util;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  private final Provider<NewStorageService> preferencesProvider;

  public ReviewRepository_Factory(Provider<NewStorageService> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final ReviewRepository get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Wraps the given Provider; no storage service is resolved until get() runs.
   */
  public static ReviewRepository_Factory create(Provider<NewStorageService> preferencesProvider) {
    return new ReviewRepository_Factory(preferencesProvider);
  }

  public static ReviewRepository newInstance(NewStorageService preferences) {
    return new ReviewRepository(preferences);
  }
}
