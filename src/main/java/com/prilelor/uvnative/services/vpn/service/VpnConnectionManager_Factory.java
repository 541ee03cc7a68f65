/*
 * Builds VpnConnectionManager objects for Dagger from an OkHttpClient provider. get resolves the
 * client and passes it to newInstance, which calls the constructor. The annotation records no
 * scope, and get caches nothing, so each call returns a new manager.
 */
package com.prilelor.uvnative.services.vpn.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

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
public final class VpnConnectionManager_Factory implements Factory<VpnConnectionManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public VpnConnectionManager_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VpnConnectionManager get() {
    // The client is read from the provider on each get. Whether the client is shared depends on
    // its own binding.
    return newInstance(okHttpClientProvider.get());
  }

  // create stores the provider without resolving it.
  public static VpnConnectionManager_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new VpnConnectionManager_Factory(okHttpClientProvider);
  }

  // Direct construction for callers that already hold a client.
  public static VpnConnectionManager newInstance(OkHttpClient okHttpClient) {
    return new VpnConnectionManager(okHttpClient);
  }
}
