package com.prilelor.uvnative.services.vpn.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains VpnConnectionManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class VpnConnectionManager_Factory implements Factory<VpnConnectionManager> {
  @Override
  public VpnConnectionManager get() {
    throw null;
  }
}
