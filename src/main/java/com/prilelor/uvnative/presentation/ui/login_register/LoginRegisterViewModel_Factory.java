/*
 * Builds LoginRegisterViewModel instances from twelve Providers, one for each constructor
 * dependency. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() then asks every provider for a value and passes all twelve, in a fixed order, to
 * newInstance. create() is a static alternative to the constructor, and newInstance() builds the
 * view model from values already at hand, without providers.
 */
package com.prilelor.uvnative.presentation.ui.login_register;

import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.action.NotificationRepository;
import com.prilelor.uvnative.data.repository.delete_Account.DeleteAccountRemoteDatasource;
import com.prilelor.uvnative.data.repository.logout.SignOutCredentialClearer;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.prilelor.uvnative.domain.use_case.auth.GetOtpUseCase;
import com.prilelor.uvnative.domain.use_case.auth.VerifyInvitationCodeUseCase;
import com.prilelor.uvnative.domain.use_case.auth.VerifyOtpUseCase;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to LoginRegisterViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at get() time.
   * Whether repeated get() calls share an instance depends on each provider's scope.
   */
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<GetOtpUseCase> getOtpUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<DeleteAccountRemoteDatasource> deleteAccountDatasourceProvider;

  private final Provider<SignOutCredentialClearer> signOutCredentialClearerProvider;

  private final Provider<VerifyInvitationCodeUseCase> verifyInvitationCodeUseCaseProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Argument order matches field order and newInstance order. All twelve types are distinct, so
   * passing two providers in the wrong order fails to compile.
   */
  public LoginRegisterViewModel_Factory(Provider<NewStorageService> storageServiceProvider, Provider<GetOtpUseCase> getOtpUseCaseProvider, Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<DeleteAccountRemoteDatasource> deleteAccountDatasourceProvider, Provider<SignOutCredentialClearer> signOutCredentialClearerProvider, Provider<VerifyInvitationCodeUseCase> verifyInvitationCodeUseCaseProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.deleteAccountDatasourceProvider = deleteAccountDatasourceProvider;
    this.signOutCredentialClearerProvider = signOutCredentialClearerProvider;
    this.verifyInvitationCodeUseCaseProvider = verifyInvitationCodeUseCaseProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // Providers are asked left to right in declaration order, so one that throws stops the later
    // ones from being asked. Every call returns a new view model.
    return newInstance(storageServiceProvider.get(), getOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), deleteAccountDatasourceProvider.get(), signOutCredentialClearerProvider.get(), verifyInvitationCodeUseCaseProvider.get(), contextRepositoryProvider.get(), notificationRepositoryProvider.get(), analyticsHelperProvider.get(), profileRepositoryProvider.get(), trialRepositoryProvider.get(), loginManagerProvider.get());
  }

  /**
   * Adds no caching, so two create calls give two separate factories.
   */
  public static LoginRegisterViewModel_Factory create(Provider<NewStorageService> storageServiceProvider, Provider<GetOtpUseCase> getOtpUseCaseProvider, Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<DeleteAccountRemoteDatasource> deleteAccountDatasourceProvider, Provider<SignOutCredentialClearer> signOutCredentialClearerProvider, Provider<VerifyInvitationCodeUseCase> verifyInvitationCodeUseCaseProvider, Provider<ContextRepository> contextRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<LoginManager> loginManagerProvider) {
    return new LoginRegisterViewModel_Factory(storageServiceProvider, getOtpUseCaseProvider, verifyOtpUseCaseProvider, deleteAccountDatasourceProvider, signOutCredentialClearerProvider, verifyInvitationCodeUseCaseProvider, contextRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider, profileRepositoryProvider, trialRepositoryProvider, loginManagerProvider);
  }

  /**
   * Calls the LoginRegisterViewModel constructor directly with already-resolved values. The
   * parameter order here is the constructor's, and each type appears once.
   */
  public static LoginRegisterViewModel newInstance(NewStorageService storageService, GetOtpUseCase getOtpUseCase, VerifyOtpUseCase verifyOtpUseCase, DeleteAccountRemoteDatasource deleteAccountDatasource, SignOutCredentialClearer signOutCredentialClearer, VerifyInvitationCodeUseCase verifyInvitationCodeUseCase, ContextRepository contextRepository, NotificationRepository notificationRepository, AnalyticsHelper analyticsHelper, ProfileRepository profileRepository, TrialRepository trialRepository, LoginManager loginManager) {
    return new LoginRegisterViewModel(storageService, getOtpUseCase, verifyOtpUseCase, deleteAccountDatasource, signOutCredentialClearer, verifyInvitationCodeUseCase, contextRepository, notificationRepository, analyticsHelper, profileRepository, trialRepository, loginManager);
  }
}
