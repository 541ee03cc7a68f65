package com.prilelor.uvnative.services.notification.push.onesignal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains OneSignalPushManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class OneSignalPushManager_Factory implements Factory<OneSignalPushManager> {
  @Override
  public OneSignalPushManager get() {
    throw null;
  }
}
