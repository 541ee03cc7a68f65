/*
 * Lets Dagger build SettingsViewModel from five providers covering storage, profile data, login,
 * trial and review repositories. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor, so each call returns a new view model. create wraps
 * the providers in a factory. newInstance skips the providers for callers holding ready values.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository;
import com.syrania.library.network.storage.NewStorageService;
import com.prilelor.uvnative.util.ReviewRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty, so none of the five dependencies is bound under a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<TrialRepository> trialRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  public SettingsViewModel_Factory(Provider<NewStorageService> storageServiceProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<ReviewRepository> reviewRepositoryProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.trialRepositoryProvider = trialRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call resolves all five providers again. Values go in constructor order: storage,
    // profile, login, trial, review.
    return newInstance(storageServiceProvider.get(), profileRepositoryProvider.get(), loginManagerProvider.get(), trialRepositoryProvider.get(), reviewRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<NewStorageService> storageServiceProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<TrialRepository> trialRepositoryProvider, Provider<ReviewRepository> reviewRepositoryProvider) {
    return new SettingsViewModel_Factory(storageServiceProvider, profileRepositoryProvider, loginManagerProvider, trialRepositoryProvider, reviewRepositoryProvider);
  }

  /**
   * Constructs directly from values already in hand; a change to the constructor's parameters must
   * be mirrored here.
   */
  public static SettingsViewModel newInstance(NewStorageService storageService, ProfileRepository profileRepository, LoginManager loginManager, TrialRepository trialRepository, ReviewRepository reviewRepository) {
    return new SettingsViewModel(storageService, profileRepository, loginManager, trialRepository, reviewRepository);
  }
}
