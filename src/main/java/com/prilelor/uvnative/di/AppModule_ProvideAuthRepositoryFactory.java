/*
 * Dagger factory for the AuthRepository binding. get asks implProvider for an AuthRepositoryImpl
 * and passes it to the module's provideAuthRepository, whose return value is what injectors of
 * AuthRepository receive. The Singleton scope is applied by the component, so get by itself calls
 * the module again on every call.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.auth.AuthRepositoryImpl;
import com.prilelor.uvnative.domain.repository.AuthRepository;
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
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;

  private final Provider<AuthRepositoryImpl> implProvider;

  public AppModule_ProvideAuthRepositoryFactory(AppModule module,
      Provider<AuthRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthRepository get() {
    // implProvider.get() runs first, so the implementation and its own dependencies are built
    // before the module method is entered.
    return provideAuthRepository(module, implProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(AppModule module,
      Provider<AuthRepositoryImpl> implProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(module, implProvider);
  }

  public static AuthRepository provideAuthRepository(AppModule instance, AuthRepositoryImpl impl) {
    // A null from the module throws here, at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(impl));
  }
}
