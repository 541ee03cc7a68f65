/*
 * Supplies NotificationManager objects from a Context provider. get resolves the Context and calls
 * newInstance, which invokes the constructor. The Singleton scope named in the annotation is not
 * applied inside this class, so each get builds a new manager.
 */
package com.prilelor.uvnative.services.notification;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class NotificationManager_Factory implements Factory<NotificationManager> {
  // Yields the Context carrying the ApplicationContext qualifier recorded in the annotation.
  private final Provider<Context> contextProvider;

  public NotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return newInstance(contextProvider.get());
  }

  // create only stores the provider. The Context is not read until get.
  public static NotificationManager_Factory create(Provider<Context> contextProvider) {
    return new NotificationManager_Factory(contextProvider);
  }

  public static NotificationManager newInstance(Context context) {
    return new NotificationManager(context);
  }
}
