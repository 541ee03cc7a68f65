/*
 * Lets Dagger build HelpViewModel from one ContextRepository provider. Each get call asks the
 * provider for a repository and passes it to newInstance, which constructs a new view model.
 * create wraps a provider in a factory, and newInstance serves callers that already hold a
 * repository.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<ContextRepository> contextRepositoryProvider;

  public HelpViewModel_Factory(Provider<ContextRepository> contextRepositoryProvider) {
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    return newInstance(contextRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<ContextRepository> contextRepositoryProvider) {
    return new HelpViewModel_Factory(contextRepositoryProvider);
  }

  public static HelpViewModel newInstance(ContextRepository contextRepository) {
    return new HelpViewModel(contextRepository);
  }
}
