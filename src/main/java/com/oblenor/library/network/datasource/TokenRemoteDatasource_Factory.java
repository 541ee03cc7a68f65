/*
 * Dagger factory that builds TokenRemoteDatasource from an AuthServiceAPI and a NewStorageService,
 * both drawn from providers. The graph calls create once with the two providers and then calls get
 * on each request; newInstance is the plain constructor call that get and other generated code
 * share.
 */
package com.oblenor.library.network.datasource;

import com.syrania.library.network.api.AuthServiceAPI;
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
public final class TokenRemoteDatasource_Factory implements Factory<TokenRemoteDatasource> {
  private final Provider<AuthServiceAPI> apiProvider;

  private final Provider<NewStorageService> storageProvider;

  public TokenRemoteDatasource_Factory(Provider<AuthServiceAPI> apiProvider,
      Provider<NewStorageService> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenRemoteDatasource get() {
    // Both providers are asked again on every call and the factory keeps no instance, so each get
    // returns a new TokenRemoteDatasource; whether the dependencies are shared depends on the
    // providers themselves.
    return newInstance(apiProvider.get(), storageProvider.get());
  }

  public static TokenRemoteDatasource_Factory create(Provider<AuthServiceAPI> apiProvider,
      Provider<NewStorageService> storageProvider) {
    return new TokenRemoteDatasource_Factory(apiProvider, storageProvider);
  }

  public static TokenRemoteDatasource newInstance(AuthServiceAPI api, NewStorageService storage) {
    return new TokenRemoteDatasource(api, storage);
  }
}
