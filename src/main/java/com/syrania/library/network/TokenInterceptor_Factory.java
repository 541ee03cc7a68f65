/*
 * Dagger factory that creates TokenInterceptor from a NewStorageService, its only dependency.
 * create wraps the provider; get resolves it and calls newInstance, which invokes the constructor
 * directly.
 */
package com.syrania.library.network;

import com.syrania.library.network.storage.NewStorageService;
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
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<NewStorageService> storageServiceProvider;

  public TokenInterceptor_Factory(Provider<NewStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public TokenInterceptor get() {
    // With no scope in its metadata and no cached field, each get builds a new interceptor around
    // whatever storage service the provider returns.
    return newInstance(storageServiceProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<NewStorageService> storageServiceProvider) {
    return new TokenInterceptor_Factory(storageServiceProvider);
  }

  public static TokenInterceptor newInstance(NewStorageService storageService) {
    return new TokenInterceptor(storageService);
  }
}
