/*
 * Lets Dagger build VpnSettingsViewModel from four providers: storage, analytics, trial repository
 * and split-tunneling store. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor, so every call returns a new view model. create wraps
 * the providers in a factory. newInstance serves callers that already hold the values.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingStore;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty, so none of the four dependencies is bound under a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnSettingsViewModel_Factory implements Factory<VpnSettingsViewModel> {
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<SplitTunnelingStore> splitTunnelingStoreProvider;

  public VpnSettingsViewModel_Factory(Provider<NewStorageService> storageServiceProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<SplitTunnelingStore> splitTunnelingStoreProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.splitTunnelingStoreProvider = splitTunnelingStoreProvider;
  }

  @Override
  public VpnSettingsViewModel get() {
    // Values go in constructor order: storage, analytics, trial, split tunneling. Each call
    // resolves the providers again.
    return newInstance(storageServiceProvider.get(), analyticsHelperProvider.get(), trialRepositoryProvider.get(), splitTunnelingStoreProvider.get());
  }

  public static VpnSettingsViewModel_Factory create(Provider<NewStorageService> storageServiceProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<SplitTunnelingStore> splitTunnelingStoreProvider) {
    return new VpnSettingsViewModel_Factory(storageServiceProvider, analyticsHelperProvider, trialRepositoryProvider, splitTunnelingStoreProvider);
  }

  /**
   * Constructs directly from ready values; a change to the constructor's parameters must be
   * mirrored here.
   */
  public static VpnSettingsViewModel newInstance(NewStorageService storageService, AnalyticsHelper analyticsHelper, TrialRepository trialRepository, SplitTunnelingStore splitTunnelingStore) {
    return new VpnSettingsViewModel(storageService, analyticsHelper, trialRepository, splitTunnelingStore);
  }
}
