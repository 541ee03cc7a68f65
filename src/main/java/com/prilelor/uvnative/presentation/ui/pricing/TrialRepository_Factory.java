/*
 * Builds TrialRepository from an InAppBilling provider and a storage provider, calling both in
 * that order on each get() and passing the results to newInstance. The Singleton scope in the
 * metadata is applied by the component around this factory, since get() itself creates a new
 * repository every time.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrialRepository_Factory implements Factory<TrialRepository> {
  private final Provider<InAppBilling> inAppBillingProvider;

  private final Provider<NewStorageService> storageProvider;

  public TrialRepository_Factory(Provider<InAppBilling> inAppBillingProvider, Provider<NewStorageService> storageProvider) {
    this.inAppBillingProvider = inAppBillingProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TrialRepository get() {
    return newInstance(inAppBillingProvider.get(), storageProvider.get());
  }

  public static TrialRepository_Factory create(Provider<InAppBilling> inAppBillingProvider, Provider<NewStorageService> storageProvider) {
    return new TrialRepository_Factory(inAppBillingProvider, storageProvider);
  }

  /**
   * Direct path that bypasses scoping, so two calls give two repositories sharing whatever billing
   * object is passed in.
   */
  public static TrialRepository newInstance(InAppBilling inAppBilling, NewStorageService storage) {
    return new TrialRepository(inAppBilling, storage);
  }
}
