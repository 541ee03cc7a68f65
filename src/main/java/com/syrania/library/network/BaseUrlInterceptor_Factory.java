/*
 * Dagger factory that builds BaseUrlInterceptor from a Context and a NewStorageService. The
 * QualifierMetadata marks the Context dependency as the Hilt ApplicationContext, so
 * contextProvider is expected to supply the application context. create stores both providers, and
 * get resolves them in order and passes them to newInstance.
 */
package com.syrania.library.network;

import android.content.Context;
import com.syrania.library.network.storage.NewStorageService;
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
public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  public BaseUrlInterceptor_Factory(Provider<Context> contextProvider,
      Provider<NewStorageService> storageServiceProvider) {
    this.contextProvider = contextProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // No instance is cached here; every get resolves both providers and returns a new interceptor.
    return newInstance(contextProvider.get(), storageServiceProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<NewStorageService> storageServiceProvider) {
    return new BaseUrlInterceptor_Factory(contextProvider, storageServiceProvider);
  }

  public static BaseUrlInterceptor newInstance(Context context, NewStorageService storageService) {
    return new BaseUrlInterceptor(context, storageService);
  }
}
