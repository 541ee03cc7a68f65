/*
 * Dagger factory for RegisterRepository. On get, a RegisterRepositoryImpl comes from implProvider
 * and is handed to the module's provideRegisterRepository, whose return value becomes the binding.
 * The Singleton scope metadata is for the component that wraps this factory; the factory itself
 * stores nothing and redoes both steps on each direct get.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.register.RegisterRepositoryImpl;
import com.prilelor.uvnative.domain.repository.RegisterRepository;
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
public final class AppModule_ProvideRegisterRepositoryFactory implements Factory<RegisterRepository> {
  private final AppModule module;

  private final Provider<RegisterRepositoryImpl> implProvider;

  public AppModule_ProvideRegisterRepositoryFactory(AppModule module,
      Provider<RegisterRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RegisterRepository get() {
    // The implementation provider runs before the module method, so any failure in building it
    // surfaces here first.
    return provideRegisterRepository(module, implProvider.get());
  }

  public static AppModule_ProvideRegisterRepositoryFactory create(AppModule module,
      Provider<RegisterRepositoryImpl> implProvider) {
    // create only wraps its arguments; no repository is built yet.
    return new AppModule_ProvideRegisterRepositoryFactory(module, implProvider);
  }

  public static RegisterRepository provideRegisterRepository(AppModule instance, RegisterRepositoryImpl impl) {
    // A null from the module throws here rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterRepository(impl));
  }
}
