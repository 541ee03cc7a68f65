/*
 * Dagger factory for AppUpgradeTaskRunner. get pulls a NewStorageService from storageProvider and
 * passes it to the module's provideAppUpgradeTaskRunner, so the runner can only be built once
 * storage can be. The Singleton scope in the metadata is applied by the component that wraps this
 * factory. Called directly, get builds a fresh runner each time.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTaskRunner;
import com.syrania.library.network.storage.NewStorageService;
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
public final class AppUpgradeModule_ProvideAppUpgradeTaskRunnerFactory implements Factory<AppUpgradeTaskRunner> {
  private final AppUpgradeModule module;

  // Storage is held as a provider and resolved only inside get.
  private final Provider<NewStorageService> storageProvider;

  public AppUpgradeModule_ProvideAppUpgradeTaskRunnerFactory(AppUpgradeModule module,
      Provider<NewStorageService> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public AppUpgradeTaskRunner get() {
    // Storage is obtained first; if it cannot be built, the module method is never called.
    return provideAppUpgradeTaskRunner(module, storageProvider.get());
  }

  public static AppUpgradeModule_ProvideAppUpgradeTaskRunnerFactory create(AppUpgradeModule module,
      Provider<NewStorageService> storageProvider) {
    return new AppUpgradeModule_ProvideAppUpgradeTaskRunnerFactory(module, storageProvider);
  }

  public static AppUpgradeTaskRunner provideAppUpgradeTaskRunner(AppUpgradeModule instance,
      NewStorageService storage) {
    // Throws if the module returns null, so the runner is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpgradeTaskRunner(storage));
  }
}
