/*
 * Builds HomeRepositoryImpl around a NebulaApi for Dagger. create stores the api provider, get
 * resolves it on each call and passes it to newInstance, and newInstance is the direct constructor
 * route.
 */
package com.prilelor.uvnative.data.repository.client_context;

import com.prilelor.uvnative.data.remote.NebulaApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<NebulaApi> apiProvider;

  public HomeRepositoryImpl_Factory(Provider<NebulaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Returns a new HomeRepositoryImpl on each call; nothing is cached.
    return newInstance(apiProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<NebulaApi> apiProvider) {
    return new HomeRepositoryImpl_Factory(apiProvider);
  }

  public static HomeRepositoryImpl newInstance(NebulaApi api) {
    return new HomeRepositoryImpl(api);
  }
}
