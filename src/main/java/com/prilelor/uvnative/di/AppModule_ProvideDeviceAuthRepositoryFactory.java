/*
 * Supplies DeviceAuthRepository to the graph. get resolves a DeviceAuthRepositoryImpl through
 * implProvider and returns what the module's provideDeviceAuthRepository makes of it. The
 * Singleton scope in the metadata is honoured by the component that wraps this factory. This class
 * keeps no instance, so each direct get repeats both steps.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.deviceauth.DeviceAuthRepositoryImpl;
import com.prilelor.uvnative.domain.repository.DeviceAuthRepository;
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
public final class AppModule_ProvideDeviceAuthRepositoryFactory implements Factory<DeviceAuthRepository> {
  private final AppModule module;

  // A provider rather than an instance, so the implementation is not constructed until get is
  // called.
  private final Provider<DeviceAuthRepositoryImpl> implProvider;

  public AppModule_ProvideDeviceAuthRepositoryFactory(AppModule module,
      Provider<DeviceAuthRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeviceAuthRepository get() {
    // The implementation is fetched anew on each call and passed straight through; nothing is
    // stored in a field.
    return provideDeviceAuthRepository(module, implProvider.get());
  }

  public static AppModule_ProvideDeviceAuthRepositoryFactory create(AppModule module,
      Provider<DeviceAuthRepositoryImpl> implProvider) {
    return new AppModule_ProvideDeviceAuthRepositoryFactory(module, implProvider);
  }

  public static DeviceAuthRepository provideDeviceAuthRepository(AppModule instance,
      DeviceAuthRepositoryImpl impl) {
    // The precondition throws if the module returns null, so consumers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAuthRepository(impl));
  }
}
