/*
 * Dagger factory that constructs LoginManager from a provided NewStorageService; create wraps the
 * provider, and get resolves it and calls newInstance.
 */
package com.oblenor.library.network.utils;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata: this factory caches nothing, and every
 * get call returns a new LoginManager, so a single shared instance has to come from code that
 * wraps this factory.
 */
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
public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<NewStorageService> storageServiceProvider;

  public LoginManager_Factory(Provider<NewStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public LoginManager get() {
    return newInstance(storageServiceProvider.get());
  }

  public static LoginManager_Factory create(Provider<NewStorageService> storageServiceProvider) {
    return new LoginManager_Factory(storageServiceProvider);
  }

  public static LoginManager newInstance(NewStorageService storageService) {
    return new LoginManager(storageService);
  }
}
