/*
 * Supplies HomeRepository to the graph. get obtains a HomeRepositoryImpl from implProvider and
 * returns whatever the module's provideHomeRepository makes of it. The Singleton scope named in
 * the metadata is enforced by the component that uses this factory; get by itself repeats the work
 * each time.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.client_context.HomeRepositoryImpl;
import com.prilelor.uvnative.domain.repository.HomeRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AppModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final AppModule module;

  private final Provider<HomeRepositoryImpl> implProvider;

  public AppModule_ProvideHomeRepositoryFactory(AppModule module,
      Provider<HomeRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeRepository get() {
    // The implementation is resolved through its provider on every call and never kept, so the
    // factory holds no instance between calls.
    return provideHomeRepository(module, implProvider.get());
  }

  public static AppModule_ProvideHomeRepositoryFactory create(AppModule module,
      Provider<HomeRepositoryImpl> implProvider) {
    return new AppModule_ProvideHomeRepositoryFactory(module, implProvider);
  }

  public static HomeRepository provideHomeRepository(AppModule instance, HomeRepositoryImpl impl) {
    // A null result from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(impl));
  }
}
