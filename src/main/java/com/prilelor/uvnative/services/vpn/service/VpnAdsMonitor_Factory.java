/*
 * Builds VpnAdsMonitor objects for Dagger from a NotificationManager, an AnalyticsHelper, a
 * NewStorageService and a Context. get resolves all four providers and hands them to newInstance,
 * which calls the constructor. Nothing is cached here, so each get yields a new monitor even
 * though the annotation records a Singleton scope.
 */
package com.prilelor.uvnative.services.vpn.service;

import android.content.Context;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.services.notification.NotificationManager;
import com.syrania.library.network.storage.NewStorageService;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class VpnAdsMonitor_Factory implements Factory<VpnAdsMonitor> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  // Yields the Context carrying the ApplicationContext qualifier, the only qualified dependency of
  // the four.
  private final Provider<Context> contextProvider;

  // Parameter order is notification manager, analytics, storage, then context. Reordering must be
  // matched in create, get and newInstance.
  public VpnAdsMonitor_Factory(Provider<NotificationManager> notificationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> storageServiceProvider, Provider<Context> contextProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnAdsMonitor get() {
    // Providers are read in constructor order, with the Context last.
    return newInstance(notificationManagerProvider.get(), analyticsHelperProvider.get(), storageServiceProvider.get(), contextProvider.get());
  }

  // create only wraps the four providers.
  public static VpnAdsMonitor_Factory create(Provider<NotificationManager> notificationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NewStorageService> storageServiceProvider, Provider<Context> contextProvider) {
    return new VpnAdsMonitor_Factory(notificationManagerProvider, analyticsHelperProvider, storageServiceProvider, contextProvider);
  }

  // Direct construction for callers that already hold all four dependencies.
  public static VpnAdsMonitor newInstance(NotificationManager notificationManager, AnalyticsHelper analyticsHelper, NewStorageService storageService, Context context) {
    return new VpnAdsMonitor(notificationManager, analyticsHelper, storageService, context);
  }
}
