/*
 * Builds SpecialOfferViewModel instances for the dependency graph from three providers: context
 * repository, billing and analytics. get() pulls one value from each provider at call time and
 * hands them to newInstance, so unscoped providers can give each new view model fresh
 * dependencies. create() is the static entry the graph uses to wire the factory, and newInstance
 * can also be called directly with dependencies that are already resolved.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.prilelor.uvnative.presentation.ui.pricing.InAppBilling;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferViewModel_Factory implements Factory<SpecialOfferViewModel> {
  private final Provider<ContextRepository> contextRepositoryProvider;

  private final Provider<InAppBilling> billingManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SpecialOfferViewModel_Factory(Provider<ContextRepository> contextRepositoryProvider, Provider<InAppBilling> billingManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SpecialOfferViewModel get() {
    // The providers are queried in constructor-parameter order: repository, billing, then
    // analytics. If any provider throws, the view model is never constructed and the error reaches
    // the caller of get().
    return newInstance(contextRepositoryProvider.get(), billingManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static SpecialOfferViewModel_Factory create(Provider<ContextRepository> contextRepositoryProvider, Provider<InAppBilling> billingManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SpecialOfferViewModel_Factory(contextRepositoryProvider, billingManagerProvider, analyticsHelperProvider);
  }

  public static SpecialOfferViewModel newInstance(ContextRepository contextRepository, InAppBilling billingManager, AnalyticsHelper analyticsHelper) {
    return new SpecialOfferViewModel(contextRepository, billingManager, analyticsHelper);
  }
}
