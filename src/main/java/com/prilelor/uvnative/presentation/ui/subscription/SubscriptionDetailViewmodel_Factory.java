/*
 * Builds SubscriptionDetailViewmodel for the dependency graph from a subscription repository
 * provider and a saved state handle provider. get() resolves both providers on every call,
 * repository first, and passes them to newInstance. create() makes the factory, and newInstance
 * accepts values that are already resolved.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import androidx.lifecycle.SavedStateHandle;
import com.prilelor.uvnative.data.repository.subscriptions.SubscriptionRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDetailViewmodel_Factory implements Factory<SubscriptionDetailViewmodel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SubscriptionDetailViewmodel_Factory(Provider<SubscriptionRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SubscriptionDetailViewmodel get() {
    // The saved state handle is fetched per call, so each view model gets the handle its component
    // supplies at that moment, not one captured when the factory was created.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SubscriptionDetailViewmodel_Factory create(Provider<SubscriptionRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubscriptionDetailViewmodel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static SubscriptionDetailViewmodel newInstance(SubscriptionRepository repository, SavedStateHandle savedStateHandle) {
    return new SubscriptionDetailViewmodel(repository, savedStateHandle);
  }
}
