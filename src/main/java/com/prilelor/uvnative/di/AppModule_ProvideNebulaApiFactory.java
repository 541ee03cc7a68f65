/*
 * Produces the NebulaApi service. get takes a Retrofit from retrofitProvider and lets the module's
 * provideNebulaApi build the API from it, so a Retrofit must be resolvable before the API can
 * exist. The Singleton scope in the metadata is applied by the component, not by this class.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.remote.NebulaApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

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
public final class AppModule_ProvideNebulaApiFactory implements Factory<NebulaApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNebulaApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NebulaApi get() {
    // Retrofit is fetched first; if its construction fails, provideNebulaApi is never reached.
    return provideNebulaApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideNebulaApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNebulaApiFactory(module, retrofitProvider);
  }

  public static NebulaApi provideNebulaApi(AppModule instance, Retrofit retrofit) {
    // Throws if the module returns null, so injectors never hold a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideNebulaApi(retrofit));
  }
}
