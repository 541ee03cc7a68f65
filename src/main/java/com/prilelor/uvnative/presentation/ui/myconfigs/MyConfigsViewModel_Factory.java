/*
 * Builds MyConfigsViewModel instances for Dagger from two providers, one for OwnConfigRepository
 * and one for NewStorageService. get pulls a fresh value from each provider on every call and
 * hands both to newInstance, which calls the constructor. create only stores the two providers.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs;

import com.prilelor.uvnative.domain.repository.OwnConfigRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyConfigsViewModel_Factory implements Factory<MyConfigsViewModel> {
  private final Provider<OwnConfigRepository> repositoryProvider;

  private final Provider<NewStorageService> storageProvider;

  public MyConfigsViewModel_Factory(Provider<OwnConfigRepository> repositoryProvider, Provider<NewStorageService> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MyConfigsViewModel get() {
    // Arguments go repository first, then storage, matching newInstance and the view model
    // constructor. Because both are fetched at get time, provider scoping decides whether they are
    // shared between view models.
    return newInstance(repositoryProvider.get(), storageProvider.get());
  }

  public static MyConfigsViewModel_Factory create(Provider<OwnConfigRepository> repositoryProvider, Provider<NewStorageService> storageProvider) {
    return new MyConfigsViewModel_Factory(repositoryProvider, storageProvider);
  }

  public static MyConfigsViewModel newInstance(OwnConfigRepository repository, NewStorageService storage) {
    return new MyConfigsViewModel(repository, storage);
  }
}
