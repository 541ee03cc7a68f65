/*
 * Lets Dagger build ShareInvitationViewModel from a storage-service provider and a
 * context-repository provider. get resolves both and passes them to newInstance, which constructs
 * a new view model on every call. create wraps the two providers in a factory.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareInvitationViewModel_Factory implements Factory<ShareInvitationViewModel> {
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<ContextRepository> contextRepositoryProvider;

  public ShareInvitationViewModel_Factory(Provider<NewStorageService> storageServiceProvider, Provider<ContextRepository> contextRepositoryProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public ShareInvitationViewModel get() {
    // Storage comes first and the context repository second, matching the constructor; neither
    // provider is cached here.
    return newInstance(storageServiceProvider.get(), contextRepositoryProvider.get());
  }

  public static ShareInvitationViewModel_Factory create(Provider<NewStorageService> storageServiceProvider, Provider<ContextRepository> contextRepositoryProvider) {
    return new ShareInvitationViewModel_Factory(storageServiceProvider, contextRepositoryProvider);
  }

  /**
   * Constructs directly from ready values without touching any provider.
   */
  public static ShareInvitationViewModel newInstance(NewStorageService storageService, ContextRepository contextRepository) {
    return new ShareInvitationViewModel(storageService, contextRepository);
  }
}
