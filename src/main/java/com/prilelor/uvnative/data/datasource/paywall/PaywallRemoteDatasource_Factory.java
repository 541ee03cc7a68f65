/*
 * Builds PaywallRemoteDatasource around a NebulaApi for Dagger. The api provider given to create
 * is stored and only read in get, which hands the api to newInstance. newInstance can also be
 * called with a ready NebulaApi to skip the provider.
 */
package com.prilelor.uvnative.data.datasource.paywall;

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
public final class PaywallRemoteDatasource_Factory implements Factory<PaywallRemoteDatasource> {
  private final Provider<NebulaApi> apiProvider;

  public PaywallRemoteDatasource_Factory(Provider<NebulaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaywallRemoteDatasource get() {
    // Each call produces a new PaywallRemoteDatasource; no instance is reused.
    return newInstance(apiProvider.get());
  }

  public static PaywallRemoteDatasource_Factory create(Provider<NebulaApi> apiProvider) {
    return new PaywallRemoteDatasource_Factory(apiProvider);
  }

  public static PaywallRemoteDatasource newInstance(NebulaApi api) {
    return new PaywallRemoteDatasource(api);
  }
}
