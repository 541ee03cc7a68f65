/*
 * Makes DeleteAccountRemoteDatasource for Dagger, each wrapping a NebulaApi. create captures the
 * provider, and get asks it for an api whenever an instance is wanted and forwards that to
 * newInstance. newInstance lets a caller with its own NebulaApi build one directly.
 */
package com.prilelor.uvnative.data.repository.delete_Account;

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
public final class DeleteAccountRemoteDatasource_Factory implements Factory<DeleteAccountRemoteDatasource> {
  private final Provider<NebulaApi> apiProvider;

  public DeleteAccountRemoteDatasource_Factory(Provider<NebulaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeleteAccountRemoteDatasource get() {
    // The api is resolved at call time, and no datasource is reused between calls.
    return newInstance(apiProvider.get());
  }

  public static DeleteAccountRemoteDatasource_Factory create(Provider<NebulaApi> apiProvider) {
    return new DeleteAccountRemoteDatasource_Factory(apiProvider);
  }

  public static DeleteAccountRemoteDatasource newInstance(NebulaApi api) {
    return new DeleteAccountRemoteDatasource(api);
  }
}
