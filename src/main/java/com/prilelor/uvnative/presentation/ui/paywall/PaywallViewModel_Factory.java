/*
 * Builds PaywallViewModel objects for dependency injection by holding one Provider per constructor
 * argument. get() asks every provider for a value in constructor order and hands the values to
 * newInstance, which calls the constructor directly. create only wraps the providers in a new
 * factory. Nothing is cached here, so each get() yields a new view model and a fresh request to
 * each provider.
 */
package com.prilelor.uvnative.presentation.ui.paywall;

import androidx.lifecycle.SavedStateHandle;
import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.paywall.PaywallRepository;
import com.prilelor.uvnative.domain.use_case.auth.AuthGuestUseCase;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<PaywallRepository> paywallRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AuthGuestUseCase> authGuestUseCaseProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * This has the same type as storageServiceProvider, and the two are kept apart only by position,
   * so the fourth and seventh arguments of the constructor, create, get and newInstance must stay
   * aligned; the compiler will not notice a swap.
   */
  private final Provider<NewStorageService> prefsStorageProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Each provider is stored as given, and none is called until get() runs.
   */
  public PaywallViewModel_Factory(Provider<PaywallRepository> paywallRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<AuthGuestUseCase> authGuestUseCaseProvider, Provider<NewStorageService> storageServiceProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> prefsStorageProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.authGuestUseCaseProvider = authGuestUseCaseProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.prefsStorageProvider = prefsStorageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Provider calls run left to right, so the repository is requested first and the
    // SavedStateHandle last; a provider that throws stops construction before later ones are
    // called.
    return newInstance(paywallRepositoryProvider.get(), loginManagerProvider.get(), authGuestUseCaseProvider.get(), storageServiceProvider.get(), trialRepositoryProvider.get(), analyticsHelperProvider.get(), prefsStorageProvider.get(), savedStateHandleProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<PaywallRepository> paywallRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<AuthGuestUseCase> authGuestUseCaseProvider, Provider<NewStorageService> storageServiceProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> prefsStorageProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaywallViewModel_Factory(paywallRepositoryProvider, loginManagerProvider, authGuestUseCaseProvider, storageServiceProvider, trialRepositoryProvider, analyticsHelperProvider, prefsStorageProvider, savedStateHandleProvider);
  }

  /**
   * Static entry that skips the providers, for when the arguments are already at hand; it performs
   * no checks of its own and passes each argument straight to the constructor.
   */
  public static PaywallViewModel newInstance(PaywallRepository paywallRepository, LoginManager loginManager, AuthGuestUseCase authGuestUseCase, NewStorageService storageService, TrialRepository trialRepository, AnalyticsHelper analyticsHelper, NewStorageService prefsStorage, SavedStateHandle savedStateHandle) {
    return new PaywallViewModel(paywallRepository, loginManager, authGuestUseCase, storageService, trialRepository, analyticsHelper, prefsStorage, savedStateHandle);
  }
}
