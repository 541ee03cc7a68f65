/*
 * Supplies SplitTunnelingViewModel instances for dependency injection from four providers: the
 * split-tunnelling store, the installed-apps source, the VPN reconnector and analytics. get
 * resolves all four and passes them to the view model constructor. The static create and
 * newInstance build the factory or the view model directly.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import com.prilelor.analytics.AnalyticsHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplitTunnelingViewModel_Factory implements Factory<SplitTunnelingViewModel> {
  private final Provider<SplitTunnelingStore> storeProvider;

  private final Provider<InstalledAppsProvider> appsProviderProvider;

  private final Provider<VpnReconnector> reconnectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SplitTunnelingViewModel_Factory(Provider<SplitTunnelingStore> storeProvider, Provider<InstalledAppsProvider> appsProviderProvider, Provider<VpnReconnector> reconnectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.appsProviderProvider = appsProviderProvider;
    this.reconnectorProvider = reconnectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SplitTunnelingViewModel get() {
    // The four providers are resolved in constructor order on every call. Each get therefore
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(storeProvider.get(), appsProviderProvider.get(), reconnectorProvider.get(), analyticsHelperProvider.get());
  }

  public static SplitTunnelingViewModel_Factory create(Provider<SplitTunnelingStore> storeProvider, Provider<InstalledAppsProvider> appsProviderProvider, Provider<VpnReconnector> reconnectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SplitTunnelingViewModel_Factory(storeProvider, appsProviderProvider, reconnectorProvider, analyticsHelperProvider);
  }

  /**
   * Argument order here must match the view model constructor: store, apps source, reconnector,
   * analytics.
   */
  public static SplitTunnelingViewModel newInstance(SplitTunnelingStore store, InstalledAppsProvider appsProvider, VpnReconnector reconnector, AnalyticsHelper analyticsHelper) {
    return new SplitTunnelingViewModel(store, appsProvider, reconnector, analyticsHelper);
  }
}
