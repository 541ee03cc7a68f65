/*
 * Builds AccountViewModel instances from six injected dependencies. The factory keeps one Provider
 * per dependency. get resolves all six and hands them to newInstance, which calls the constructor.
 * create only wraps the providers, so nothing is resolved until get runs. newInstance serves
 * callers that already hold the dependencies.
 */
package com.prilelor.uvnative.presentation.ui.account;

import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.logout.LogoutRepository;
import com.prilelor.uvnative.data.repository.logout.SignOutCredentialClearer;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * The providers are stored unresolved, and each one is asked for its value on every get call,
   * not once when the factory is built.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<SignOutCredentialClearer> signOutCredentialClearerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AccountViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<LogoutRepository> logoutRepositoryProvider, Provider<SignOutCredentialClearer> signOutCredentialClearerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.signOutCredentialClearerProvider = signOutCredentialClearerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AccountViewModel get() {
    // Resolves the providers in constructor-parameter order, profile first and analytics last, and
    // always returns a new AccountViewModel. Whether the dependencies themselves are shared
    // depends on each provider's scope.
    return newInstance(profileRepositoryProvider.get(), trialRepositoryProvider.get(), loginManagerProvider.get(), logoutRepositoryProvider.get(), signOutCredentialClearerProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it calls no provider.
   */
  public static AccountViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<LogoutRepository> logoutRepositoryProvider, Provider<SignOutCredentialClearer> signOutCredentialClearerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AccountViewModel_Factory(profileRepositoryProvider, trialRepositoryProvider, loginManagerProvider, logoutRepositoryProvider, signOutCredentialClearerProvider, analyticsHelperProvider);
  }

  /**
   * Skips the providers entirely and passes the given arguments straight to the AccountViewModel
   * constructor.
   */
  public static AccountViewModel newInstance(ProfileRepository profileRepository, TrialRepository trialRepository, LoginManager loginManager, LogoutRepository logoutRepository, SignOutCredentialClearer signOutCredentialClearer, AnalyticsHelper analyticsHelper) {
    return new AccountViewModel(profileRepository, trialRepository, loginManager, logoutRepository, signOutCredentialClearer, analyticsHelper);
  }
}
