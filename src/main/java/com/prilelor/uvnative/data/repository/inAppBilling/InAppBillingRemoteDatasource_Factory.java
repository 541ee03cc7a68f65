/*
 * Supplies InAppBillingRemoteDatasource to Dagger, each built on a NebulaApi. The provider passed
 * to create is stored and queried inside get, which hands the api to newInstance. newInstance can
 * build one directly from an api the caller already holds.
 */
package com.prilelor.uvnative.data.repository.inAppBilling;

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
public final class InAppBillingRemoteDatasource_Factory implements Factory<InAppBillingRemoteDatasource> {
  private final Provider<NebulaApi> apiProvider;

  public InAppBillingRemoteDatasource_Factory(Provider<NebulaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InAppBillingRemoteDatasource get() {
    // The api is resolved at request time, and a new datasource is returned on each call.
    return newInstance(apiProvider.get());
  }

  public static InAppBillingRemoteDatasource_Factory create(Provider<NebulaApi> apiProvider) {
    return new InAppBillingRemoteDatasource_Factory(apiProvider);
  }

  public static InAppBillingRemoteDatasource newInstance(NebulaApi api) {
    return new InAppBillingRemoteDatasource(api);
  }
}
