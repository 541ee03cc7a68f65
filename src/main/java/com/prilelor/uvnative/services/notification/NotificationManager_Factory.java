package com.prilelor.uvnative.services.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains NotificationManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class NotificationManager_Factory implements Factory<NotificationManager> {
  @Override
  public NotificationManager get() {
    throw null;
  }
}
