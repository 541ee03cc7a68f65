package com.prilelor.uvnative.services.vpn.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains VpnAdsMonitor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class VpnAdsMonitor_Factory implements Factory<VpnAdsMonitor> {
  @Override
  public VpnAdsMonitor get() {
    throw null;
  }
}
