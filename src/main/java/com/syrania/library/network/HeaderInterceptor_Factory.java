/*
 * Dagger factory that produces HeaderInterceptor from a Context and a NewStorageService. The
 * QualifierMetadata ties the Context to the Hilt ApplicationContext binding. The component calls
 * create once with both providers and calls get whenever it needs an interceptor; get delegates to
 * newInstance, the plain constructor call.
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
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  public HeaderInterceptor_Factory(Provider<Context> contextProvider,
      Provider<NewStorageService> storageServiceProvider) {
    this.contextProvider = contextProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The providers are resolved on every call and nothing is kept between calls, so repeated get
    // calls yield distinct HeaderInterceptor objects.
    return newInstance(contextProvider.get(), storageServiceProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<NewStorageService> storageServiceProvider) {
    return new HeaderInterceptor_Factory(contextProvider, storageServiceProvider);
  }

  public static HeaderInterceptor newInstance(Context context, NewStorageService storageService) {
    return new HeaderInterceptor(context, storageService);
  }
}
