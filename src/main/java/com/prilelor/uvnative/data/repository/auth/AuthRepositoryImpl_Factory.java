/*
 * Supplies AuthRepositoryImpl to Dagger on top of a NebulaApi. The provider stored by create is
 * read in get, which forwards the api to newInstance. newInstance can also be used on its own with
 * an existing NebulaApi.
 */
package com.prilelor.uvnative.data.repository.auth;

import com.prilelor.uvnative.data.remote.NebulaApi;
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
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<NebulaApi> apiProvider;

  public AuthRepositoryImpl_Factory(Provider<NebulaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // A new AuthRepositoryImpl is made on each call; none is kept.
    return newInstance(apiProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<NebulaApi> apiProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider);
  }

  public static AuthRepositoryImpl newInstance(NebulaApi api) {
    return new AuthRepositoryImpl(api);
  }
}
