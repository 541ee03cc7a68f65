/*
 * Supplies VerifyEmailRepository to the graph. get resolves a VerifyEmailRepositoryImpl through
 * implProvider and returns what the module's provideVerifyEmailRepository produces from it. The
 * Singleton scope listed in the metadata is honoured by the component. This class keeps no
 * instance, so each direct get resolves the implementation and calls the module again.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.verify.VerifyEmailRepositoryImpl;
import com.prilelor.uvnative.domain.repository.VerifyEmailRepository;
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
public final class AppModule_ProvideVerifyEmailRepositoryFactory implements Factory<VerifyEmailRepository> {
  private final AppModule module;

  // A provider, so the implementation and its dependencies are built lazily inside get.
  private final Provider<VerifyEmailRepositoryImpl> implProvider;

  public AppModule_ProvideVerifyEmailRepositoryFactory(AppModule module,
      Provider<VerifyEmailRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public VerifyEmailRepository get() {
    // Two steps in fixed order: first the implementation from its provider, then the module method
    // with that implementation.
    return provideVerifyEmailRepository(module, implProvider.get());
  }

  public static AppModule_ProvideVerifyEmailRepositoryFactory create(AppModule module,
      Provider<VerifyEmailRepositoryImpl> implProvider) {
    return new AppModule_ProvideVerifyEmailRepositoryFactory(module, implProvider);
  }

  public static VerifyEmailRepository provideVerifyEmailRepository(AppModule instance, VerifyEmailRepositoryImpl impl) {
    // Throws at injection time if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyEmailRepository(impl));
  }
}
