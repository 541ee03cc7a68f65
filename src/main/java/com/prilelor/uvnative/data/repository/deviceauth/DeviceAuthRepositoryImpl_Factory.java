/*
 * Builds DeviceAuthRepositoryImpl from a NebulaApi and a String device name. create stores both
 * providers, get resolves them on each call and passes them to newInstance, and newInstance calls
 * the constructor directly.
 */
package com.prilelor.uvnative.data.repository.deviceauth;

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
public final class DeviceAuthRepositoryImpl_Factory implements Factory<DeviceAuthRepositoryImpl> {
  private final Provider<NebulaApi> apiProvider;

  // The qualifier metadata is empty, so this is whatever unqualified String binding the component
  // provides. Its value is read again on every get call, not once when the factory is created.
  private final Provider<String> deviceNameProvider;

  public DeviceAuthRepositoryImpl_Factory(Provider<NebulaApi> apiProvider,
      Provider<String> deviceNameProvider) {
    this.apiProvider = apiProvider;
    this.deviceNameProvider = deviceNameProvider;
  }

  @Override
  public DeviceAuthRepositoryImpl get() {
    return newInstance(apiProvider.get(), deviceNameProvider.get());
  }

  public static DeviceAuthRepositoryImpl_Factory create(Provider<NebulaApi> apiProvider,
      Provider<String> deviceNameProvider) {
    return new DeviceAuthRepositoryImpl_Factory(apiProvider, deviceNameProvider);
  }

  public static DeviceAuthRepositoryImpl newInstance(NebulaApi api, String deviceName) {
    return new DeviceAuthRepositoryImpl(api, deviceName);
  }
}
