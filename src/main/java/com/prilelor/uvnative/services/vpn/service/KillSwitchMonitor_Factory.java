/*
 * Builds KillSwitchMonitor objects for Dagger from a Context, an AnalyticsHelper and a
 * NewStorageService. get resolves all three providers and passes them to newInstance, which calls
 * the constructor. No instance is cached here, so each get yields a new monitor. The annotations
 * record a Singleton scope and an ApplicationContext qualifier.
 */
package com.prilelor.uvnative.services.vpn.service;

import android.content.Context;
import com.prilelor.analytics.AnalyticsHelper;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class KillSwitchMonitor_Factory implements Factory<KillSwitchMonitor> {
  /**
   * Yields the Context carrying the ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  public KillSwitchMonitor_Factory(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> storageServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public KillSwitchMonitor get() {
    // Providers are read in constructor order: context, then analytics, then storage.
    return newInstance(contextProvider.get(), analyticsHelperProvider.get(), storageServiceProvider.get());
  }

  /**
   * create stores the three providers. Nothing is resolved until get.
   */
  public static KillSwitchMonitor_Factory create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> storageServiceProvider) {
    return new KillSwitchMonitor_Factory(contextProvider, analyticsHelperProvider, storageServiceProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static KillSwitchMonitor newInstance(Context context, AnalyticsHelper analyticsHelper, NewStorageService storageService) {
    return new KillSwitchMonitor(context, analyticsHelper, storageService);
  }
}
