/*
 * Builds AdManagerImpl objects for Dagger from two providers, a Context and a NewStorageService.
 * The component calls create once to wrap the providers and then calls get each time it needs an
 * instance. newInstance is the direct constructor path and skips the providers.
 */
package com.prilelor.uvnative.ads;

import android.content.Context;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AdManagerImpl.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AdManagerImpl_Factory implements Factory<AdManagerImpl> {
  /**
   * The qualifier metadata marks this as the Hilt application context, not an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  public AdManagerImpl_Factory(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider) {
    this.contextProvider = contextProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public AdManagerImpl get() {
    // get keeps no instance, so each call resolves both providers and builds a new AdManagerImpl.
    return newInstance(contextProvider.get(), storageServiceProvider.get());
  }

  public static AdManagerImpl_Factory create(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider) {
    return new AdManagerImpl_Factory(contextProvider, storageServiceProvider);
  }

  public static AdManagerImpl newInstance(Context context, NewStorageService storageService) {
    return new AdManagerImpl(context, storageService);
  }
}
