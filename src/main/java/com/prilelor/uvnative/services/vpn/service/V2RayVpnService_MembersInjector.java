/*
 * Fills V2RayVpnService's injected fields from two providers. injectMembers resolves the
 * kill-switch monitor, then the ads monitor, and writes each through a static helper. The helpers
 * assign the fields directly, so those fields must be visible from this package.
 */
package com.prilelor.uvnative.services.vpn.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class V2RayVpnService_MembersInjector implements MembersInjector<V2RayVpnService> {
  private final Provider<KillSwitchMonitor> killSwitchMonitorProvider;

  private final Provider<VpnAdsMonitor> vpnAdsMonitorProvider;

  /**
   * Holds providers rather than instances, so each injectMembers call asks them again.
   */
  public V2RayVpnService_MembersInjector(Provider<KillSwitchMonitor> killSwitchMonitorProvider,
      Provider<VpnAdsMonitor> vpnAdsMonitorProvider) {
    this.killSwitchMonitorProvider = killSwitchMonitorProvider;
    this.vpnAdsMonitorProvider = vpnAdsMonitorProvider;
  }

  public static MembersInjector<V2RayVpnService> create(
      Provider<KillSwitchMonitor> killSwitchMonitorProvider,
      Provider<VpnAdsMonitor> vpnAdsMonitorProvider) {
    return new V2RayVpnService_MembersInjector(killSwitchMonitorProvider, vpnAdsMonitorProvider);
  }

  /**
   * Assigns the service's two @Inject fields, the kill-switch and ads monitors.
   */
  @Override
  public void injectMembers(V2RayVpnService instance) {
    // The kill-switch monitor is set before the ads monitor. A throwing provider leaves the later
    // field unset.
    injectKillSwitchMonitor(instance, killSwitchMonitorProvider.get());
    injectVpnAdsMonitor(instance, vpnAdsMonitorProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes.
   */
  @InjectedFieldSignature("com.prilelor.uvnative.services.vpn.service.V2RayVpnService.killSwitchMonitor")
  public static void injectKillSwitchMonitor(V2RayVpnService instance,
      KillSwitchMonitor killSwitchMonitor) {
    // Plain assignment that overwrites any earlier value, null included.
    instance.killSwitchMonitor = killSwitchMonitor;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.services.vpn.service.V2RayVpnService.vpnAdsMonitor")
  public static void injectVpnAdsMonitor(V2RayVpnService instance, VpnAdsMonitor vpnAdsMonitor) {
    instance.vpnAdsMonitor = vpnAdsMonitor;
  }
}
