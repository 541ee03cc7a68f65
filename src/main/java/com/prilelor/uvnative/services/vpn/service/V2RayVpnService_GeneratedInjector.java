/*
 * Entry point installed in the Hilt service component. Hilt_V2RayVpnService casts the component to
 * this interface and calls injectV2RayVpnService to fill the service's fields.
 */
package com.prilelor.uvnative.services.vpn.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = V2RayVpnService.class
)
public interface V2RayVpnService_GeneratedInjector {
  void injectV2RayVpnService(V2RayVpnService v2RayVpnService);
}
