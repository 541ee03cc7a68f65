/*
 * Builds SignInViewModel instances for Dagger from six providers. get pulls one value from each
 * provider, in the order the view model's constructor declares them, and passes them to
 * newInstance, which calls that constructor directly. create wraps the six providers in a new
 * factory without reading them. Each get call constructs a new SignInViewModel, so any sharing of
 * the view model itself is left to whoever calls the factory.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.prilelor.uvnative.domain.use_case.auth.AuthWithGoogleUseCase;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for SignInViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * The six provider fields are read only inside get, never in the constructor or create.
   * Dependencies are therefore resolved when a view model is requested, not when the factory is
   * built.
   */
  private final Provider<AuthWithGoogleUseCase> authWithGoogleUseCaseProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SignInViewModel_Factory(Provider<AuthWithGoogleUseCase> authWithGoogleUseCaseProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider) {
    this.authWithGoogleUseCaseProvider = authWithGoogleUseCaseProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Argument order here mirrors newInstance and the SignInViewModel constructor parameter by
    // parameter, and each provider's get is called exactly once per view model.
    return newInstance(authWithGoogleUseCaseProvider.get(), contextRepositoryProvider.get(), analyticsHelperProvider.get(), profileRepositoryProvider.get(), trialRepositoryProvider.get(), loginManagerProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<AuthWithGoogleUseCase> authWithGoogleUseCaseProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider) {
    return new SignInViewModel_Factory(authWithGoogleUseCaseProvider, contextRepositoryProvider, analyticsHelperProvider, profileRepositoryProvider, trialRepositoryProvider, loginManagerProvider);
  }

  /**
   * Static, so code that already holds the six dependencies can build a view model without going
   * through any provider.
   */
  public static SignInViewModel newInstance(AuthWithGoogleUseCase authWithGoogleUseCase, ContextRepository contextRepository, AnalyticsHelper analyticsHelper, ProfileRepository profileRepository, TrialRepository trialRepository, LoginManager loginManager) {
    return new SignInViewModel(authWithGoogleUseCase, contextRepository, analyticsHelper, profileRepository, trialRepository, loginManager);
  }
}
