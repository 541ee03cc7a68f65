/*
 * Declares the method the service component exposes for filling in the injected fields of
 * NebulaFirebaseMessagingService.
 */
package com.prilelor.uvnative.services.notification.push.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ServiceComponent; Hilt_NebulaFirebaseMessagingService casts its component to
 * this to inject.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = NebulaFirebaseMessagingService.class
)
public interface NebulaFirebaseMessagingService_GeneratedInjector {
  /**
   * Called from Hilt_NebulaFirebaseMessagingService.inject() before super.onCreate. Its injected
   * flag limits this to once per service instance.
   */
  void injectNebulaFirebaseMessagingService(
      NebulaFirebaseMessagingService nebulaFirebaseMessagingService);
}
