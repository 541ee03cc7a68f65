package com.prilelor.uvnative.services.vpn.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class V2RayVpnService_MembersInjector implements MembersInjector<V2RayVpnService> {
  /**
   * Empty body: no members are assigned to the instance.
   */
  @Override
  public void injectMembers(V2RayVpnService instance) {
  }
}
