/*
 * Builds LocationsViewModel instances for Hilt from seven dependency providers. The factory is
 * created through create with the providers. Each get call pulls one value from every provider and
 * passes them to newInstance, which calls the view-model constructor. The class-level qualifier
 * metadata records that the Context dependency uses the application-context qualifier.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import android.content.Context;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.domain.repository.OwnConfigRepository;
import com.prilelor.uvnative.domain.use_case.home.GetServersLocationsUseCase;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  /**
   * Provider fields are read only in get; whether each returns a shared or a new instance depends
   * on how its binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<GetServersLocationsUseCase> serversUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<OwnConfigRepository> ownConfigRepositoryProvider;

  /**
   * Keeps provider references without calling them, so construction cost and dependency failures
   * are deferred until get is called.
   */
  public LocationsViewModel_Factory(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider, Provider<AnalyticsHelper> analyticsProvider, Provider<GetServersLocationsUseCase> serversUseCaseProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<OwnConfigRepository> ownConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.serversUseCaseProvider = serversUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.ownConfigRepositoryProvider = ownConfigRepositoryProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Every call builds a new view model and queries all seven providers in constructor order; if
    // any provider throws, no view model is created.
    return newInstance(contextProvider.get(), storageServiceProvider.get(), analyticsProvider.get(), serversUseCaseProvider.get(), profileRepositoryProvider.get(), trialRepositoryProvider.get(), ownConfigRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static LocationsViewModel_Factory create(Provider<Context> contextProvider, Provider<NewStorageService> storageServiceProvider, Provider<AnalyticsHelper> analyticsProvider, Provider<GetServersLocationsUseCase> serversUseCaseProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<OwnConfigRepository> ownConfigRepositoryProvider) {
    return new LocationsViewModel_Factory(contextProvider, storageServiceProvider, analyticsProvider, serversUseCaseProvider, profileRepositoryProvider, trialRepositoryProvider, ownConfigRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without providers;
   * the argument order must match LocationsViewModel's constructor.
   */
  public static LocationsViewModel newInstance(Context context, NewStorageService storageService, AnalyticsHelper analytics, GetServersLocationsUseCase serversUseCase, ProfileRepository profileRepository, TrialRepository trialRepository, OwnConfigRepository ownConfigRepository) {
    return new LocationsViewModel(context, storageService, analytics, serversUseCase, profileRepository, trialRepository, ownConfigRepository);
  }
}
