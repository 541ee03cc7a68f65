/*
 * Builds SubscriptionsViewmodel from three providers: subscription repository, login manager and
 * context. The class metadata names the ApplicationContext qualifier, so the context comes from
 * the binding for the application context. get() resolves all three on every call in parameter
 * order and passes them to newInstance. create() builds the factory, and newInstance accepts
 * values that are already resolved.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import android.content.Context;
import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.uvnative.data.repository.subscriptions.SubscriptionRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SubscriptionsViewmodel_Factory implements Factory<SubscriptionsViewmodel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * This provider is resolved under the ApplicationContext qualifier named in the class metadata.
   */
  private final Provider<Context> contextProvider;

  public SubscriptionsViewmodel_Factory(Provider<SubscriptionRepository> repositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionsViewmodel get() {
    // If any provider throws, no view model is built and the exception reaches the caller of
    // get().
    return newInstance(repositoryProvider.get(), loginManagerProvider.get(), contextProvider.get());
  }

  public static SubscriptionsViewmodel_Factory create(Provider<SubscriptionRepository> repositoryProvider, Provider<LoginManager> loginManagerProvider, Provider<Context> contextProvider) {
    return new SubscriptionsViewmodel_Factory(repositoryProvider, loginManagerProvider, contextProvider);
  }

  public static SubscriptionsViewmodel newInstance(SubscriptionRepository repository, LoginManager loginManager, Context context) {
    return new SubscriptionsViewmodel(repository, loginManager, context);
  }
}
