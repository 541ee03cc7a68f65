/*
 * Builds DeviceRemoteDataSource for Dagger from a NebulaApi provider. create wraps the provider
 * once, and get asks it for the api on each call and passes it to newInstance. newInstance builds
 * the object directly for callers that already hold a NebulaApi.
 */
package com.prilelor.uvnative.data.datasource.action;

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
public final class DeviceRemoteDataSource_Factory implements Factory<DeviceRemoteDataSource> {
  private final Provider<NebulaApi> serviceProvider;

  public DeviceRemoteDataSource_Factory(Provider<NebulaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceRemoteDataSource get() {
    // No instance is cached here, so each get call returns a new DeviceRemoteDataSource.
    return newInstance(serviceProvider.get());
  }

  public static DeviceRemoteDataSource_Factory create(Provider<NebulaApi> serviceProvider) {
    return new DeviceRemoteDataSource_Factory(serviceProvider);
  }

  public static DeviceRemoteDataSource newInstance(NebulaApi service) {
    return new DeviceRemoteDataSource(service);
  }
}
