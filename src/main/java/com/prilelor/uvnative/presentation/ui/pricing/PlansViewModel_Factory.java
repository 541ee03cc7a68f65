/*
 * Builds PlansViewModel from seven providers, one per constructor argument. get() pulls a value
 * from every provider in constructor order and passes the values to newInstance, which calls the
 * constructor. create wraps the providers in a new factory without calling them. No scope is
 * recorded, so each get() produces a separate view model.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.inAppBilling.InAppBillingRemoteDatasource;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PlansViewModel; Hilt's ViewModel map obtains instances through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  /**
   * Comes from the component's InAppBilling binding, whose factory records a Singleton scope, so
   * every view model built here gets the same billing object when that scope is applied.
   */
  private final Provider<InAppBilling> inAppBillingProvider;

  private final Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider;

  /**
   * TrialRepository is also Singleton-scoped and is itself built from InAppBilling, so the view
   * model reaches billing both directly and through the trial repository.
   */
  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * NavigateBackAction's default branch reads a contextRepository field from the view model and
   * calls reload() on it.
   */
  private final Provider<ContextRepository> contextRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PlansViewModel_Factory(Provider<InAppBilling> inAppBillingProvider, Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.inAppBillingProvider = inAppBillingProvider;
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PlansViewModel get() {
    // Provider calls follow the constructor order, InAppBilling first and AnalyticsHelper last; an
    // exception from any provider stops construction.
    return newInstance(inAppBillingProvider.get(), remoteDatasourceProvider.get(), trialRepositoryProvider.get(), profileRepositoryProvider.get(), contextRepositoryProvider.get(), loginManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static PlansViewModel_Factory create(Provider<InAppBilling> inAppBillingProvider, Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PlansViewModel_Factory(inAppBillingProvider, remoteDatasourceProvider, trialRepositoryProvider, profileRepositoryProvider, contextRepositoryProvider, loginManagerProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction path that skips the providers; the arguments go to the constructor in the
   * same order with no checks.
   */
  public static PlansViewModel newInstance(InAppBilling inAppBilling, InAppBillingRemoteDatasource remoteDatasource, TrialRepository trialRepository, ProfileRepository profileRepository, ContextRepository contextRepository, LoginManager loginManager, AnalyticsHelper analyticsHelper) {
    return new PlansViewModel(inAppBilling, remoteDatasource, trialRepository, profileRepository, contextRepository, loginManager, analyticsHelper);
  }
}
