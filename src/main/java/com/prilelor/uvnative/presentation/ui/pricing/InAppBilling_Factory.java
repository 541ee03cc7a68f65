/*
 * Builds InAppBilling from six providers, one per constructor argument. get() draws a value from
 * each provider in constructor order and passes the values to newInstance, which calls the
 * constructor. create only stores the providers in a new factory. The Singleton scope in the
 * metadata is enforced by the component that wraps this factory, since get() itself creates a new
 * object on every call.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import android.content.Context;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.inAppBilling.AckPurchaseScheduler;
import com.prilelor.uvnative.data.repository.inAppBilling.IapOrderStore;
import com.prilelor.uvnative.data.repository.inAppBilling.InAppBillingRemoteDatasource;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for InAppBilling, a singleton built from its @Inject constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InAppBilling_Factory implements Factory<InAppBilling> {
  /**
   * Qualified by ApplicationContext, as the class metadata records, so the component supplies the
   * application context here rather than an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<IapOrderStore> orderStoreProvider;

  private final Provider<AckPurchaseScheduler> ackSchedulerProvider;

  public InAppBilling_Factory(Provider<Context> contextProvider, Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<IapOrderStore> orderStoreProvider, Provider<AckPurchaseScheduler> ackSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.ackSchedulerProvider = ackSchedulerProvider;
  }

  @Override
  public InAppBilling get() {
    // Providers are called left to right, from the Context to the acknowledgment scheduler; any
    // one that throws prevents the rest from being called, and no InAppBilling is made.
    return newInstance(contextProvider.get(), remoteDatasourceProvider.get(), analyticsHelperProvider.get(), profileRepositoryProvider.get(), orderStoreProvider.get(), ackSchedulerProvider.get());
  }

  /**
   * Returns a fresh factory each time; the providers are kept and not yet called.
   */
  public static InAppBilling_Factory create(Provider<Context> contextProvider, Provider<InAppBillingRemoteDatasource> remoteDatasourceProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<IapOrderStore> orderStoreProvider, Provider<AckPurchaseScheduler> ackSchedulerProvider) {
    return new InAppBilling_Factory(contextProvider, remoteDatasourceProvider, analyticsHelperProvider, profileRepositoryProvider, orderStoreProvider, ackSchedulerProvider);
  }

  /**
   * Direct construction path that bypasses scoping, so calling it twice yields two separate
   * InAppBilling objects.
   */
  public static InAppBilling newInstance(Context context, InAppBillingRemoteDatasource remoteDatasource, AnalyticsHelper analyticsHelper, ProfileRepository profileRepository, IapOrderStore orderStore, AckPurchaseScheduler ackScheduler) {
    return new InAppBilling(context, remoteDatasource, analyticsHelper, profileRepository, orderStore, ackScheduler);
  }
}
