package com.prilelor.uvnative.services.vpn.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains KillSwitchMonitor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class KillSwitchMonitor_Factory implements Factory<KillSwitchMonitor> {
  @Override
  public KillSwitchMonitor get() {
    throw null;
  }
}
