/*
 * Makes ProtocolDatasource instances for Dagger, each holding a NebulaApi. create keeps the api
 * provider, and get asks it for an api at request time and passes that to newInstance. newInstance
 * is the direct constructor route when a NebulaApi is already at hand.
 */
package com.prilelor.uvnative.data.datasource.protocol;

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
public final class ProtocolDatasource_Factory implements Factory<ProtocolDatasource> {
  private final Provider<NebulaApi> serviceProvider;

  public ProtocolDatasource_Factory(Provider<NebulaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProtocolDatasource get() {
    // Nothing is cached, so repeated get calls return separate objects.
    return newInstance(serviceProvider.get());
  }

  public static ProtocolDatasource_Factory create(Provider<NebulaApi> serviceProvider) {
    return new ProtocolDatasource_Factory(serviceProvider);
  }

  public static ProtocolDatasource newInstance(NebulaApi service) {
    return new ProtocolDatasource(service);
  }
}
