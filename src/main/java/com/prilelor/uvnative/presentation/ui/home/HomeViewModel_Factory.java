/*
 * Builds HomeViewModel instances for dependency injection from sixteen providers, one for each
 * constructor argument. The providers are stored once when the factory is made. Each get call then
 * asks every provider for a value and hands the results to newInstance, which calls the
 * HomeViewModel constructor. The static create and newInstance methods let component code build
 * the factory, or the view model, without going through get.
 */
package com.prilelor.uvnative.presentation.ui.home;

import android.content.Context;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.analytics.onesignal.OneSignalTracker;
import com.prilelor.uvnative.ads.AdManager;
import com.prilelor.uvnative.data.datasource.protocol.ProtocolDatasource;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.domain.manager.ConnectionTimerManager;
import com.prilelor.uvnative.domain.manager.VpnAnalyticsTracker;
import com.prilelor.uvnative.domain.repository.OwnConfigRepository;
import com.prilelor.uvnative.domain.use_case.home.DisconnectUseCase;
import com.prilelor.uvnative.domain.use_case.home.GetConfigUseCase;
import com.prilelor.uvnative.domain.use_case.home.StatusUseCase;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.prilelor.uvnative.services.vpn.service.VpnConnectionManager;
import com.prilelor.uvnative.services.vpn.util.AngConfigManagerWrapper;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope marker carries no scope, which matches get: it never reuses an earlier HomeViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Every field holds a provider, not a value, so dependencies are looked up at get time. Whether
   * a provider returns a shared or a fresh object depends on its own binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<DisconnectUseCase> disconnectUseCaseProvider;

  private final Provider<StatusUseCase> statusUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProtocolDatasource> protocolDatasourceProvider;

  private final Provider<VpnConnectionManager> vpnConnectionManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ConnectionTimerManager> timerManagerProvider;

  private final Provider<VpnAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<OneSignalTracker> oneSignalTrackerProvider;

  private final Provider<AngConfigManagerWrapper> angConfigManagerWrapperProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<OwnConfigRepository> ownConfigRepositoryProvider;

  /**
   * No provider is called here. Each provider has a distinct type argument, so passing two of them
   * in swapped positions fails to compile rather than wiring the wrong dependency.
   */
  public HomeViewModel_Factory(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<DisconnectUseCase> disconnectUseCaseProvider, Provider<StatusUseCase> statusUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProtocolDatasource> protocolDatasourceProvider, Provider<VpnConnectionManager> vpnConnectionManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AdManager> adManagerProvider, Provider<ConnectionTimerManager> timerManagerProvider, Provider<VpnAnalyticsTracker> analyticsTrackerProvider, Provider<OneSignalTracker> oneSignalTrackerProvider, Provider<AngConfigManagerWrapper> angConfigManagerWrapperProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<OwnConfigRepository> ownConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.disconnectUseCaseProvider = disconnectUseCaseProvider;
    this.statusUseCaseProvider = statusUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.protocolDatasourceProvider = protocolDatasourceProvider;
    this.vpnConnectionManagerProvider = vpnConnectionManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.adManagerProvider = adManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.oneSignalTrackerProvider = oneSignalTrackerProvider;
    this.angConfigManagerWrapperProvider = angConfigManagerWrapperProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.ownConfigRepositoryProvider = ownConfigRepositoryProvider;
  }

  /**
   * Builds a brand-new HomeViewModel on each call, so two calls give two separate view models even
   * when the providers return the same dependency objects.
   */
  @Override
  public HomeViewModel get() {
    // All sixteen provider calls run left to right, as Java evaluates arguments, before
    // newInstance starts. If one provider throws, the later providers are never asked and no view
    // model is made.
    return newInstance(contextProvider.get(), storageServiceProvider.get(), getConfigUseCaseProvider.get(), disconnectUseCaseProvider.get(), statusUseCaseProvider.get(), analyticsHelperProvider.get(), protocolDatasourceProvider.get(), vpnConnectionManagerProvider.get(), profileRepositoryProvider.get(), adManagerProvider.get(), timerManagerProvider.get(), analyticsTrackerProvider.get(), oneSignalTrackerProvider.get(), angConfigManagerWrapperProvider.get(), trialRepositoryProvider.get(), ownConfigRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It creates a new factory on every call and
   * stores the given providers without resolving them.
   */
  public static HomeViewModel_Factory create(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<DisconnectUseCase> disconnectUseCaseProvider, Provider<StatusUseCase> statusUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProtocolDatasource> protocolDatasourceProvider, Provider<VpnConnectionManager> vpnConnectionManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AdManager> adManagerProvider, Provider<ConnectionTimerManager> timerManagerProvider, Provider<VpnAnalyticsTracker> analyticsTrackerProvider, Provider<OneSignalTracker> oneSignalTrackerProvider, Provider<AngConfigManagerWrapper> angConfigManagerWrapperProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<OwnConfigRepository> ownConfigRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, storageServiceProvider, getConfigUseCaseProvider, disconnectUseCaseProvider, statusUseCaseProvider, analyticsHelperProvider, protocolDatasourceProvider, vpnConnectionManagerProvider, profileRepositoryProvider, adManagerProvider, timerManagerProvider, analyticsTrackerProvider, oneSignalTrackerProvider, angConfigManagerWrapperProvider, trialRepositoryProvider, ownConfigRepositoryProvider);
  }

  /**
   * Builds a view model from ready values without any provider. The arguments go to HomeViewModel
   * in exactly the order received, so callers that already hold resolved dependencies can skip
   * get.
   */
  public static HomeViewModel newInstance(Context context, NewStorageService storageService, GetConfigUseCase getConfigUseCase, DisconnectUseCase disconnectUseCase, StatusUseCase statusUseCase, AnalyticsHelper analyticsHelper, ProtocolDatasource protocolDatasource, VpnConnectionManager vpnConnectionManager, ProfileRepository profileRepository, AdManager adManager, ConnectionTimerManager timerManager, VpnAnalyticsTracker analyticsTracker, OneSignalTracker oneSignalTracker, AngConfigManagerWrapper angConfigManagerWrapper, TrialRepository trialRepository, OwnConfigRepository ownConfigRepository) {
    return new HomeViewModel(context, storageService, getConfigUseCase, disconnectUseCase, statusUseCase, analyticsHelper, protocolDatasource, vpnConnectionManager, profileRepository, adManager, timerManager, analyticsTracker, oneSignalTracker, angConfigManagerWrapper, trialRepository, ownConfigRepository);
  }
}
