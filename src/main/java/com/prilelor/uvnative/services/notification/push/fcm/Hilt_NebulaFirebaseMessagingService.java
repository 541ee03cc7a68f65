/*
 * Builds the Hilt service component lazily, at most once, and injects the service's fields a
 * single time, before the Firebase base class's onCreate runs, so injected members are set by the
 * time later callbacks use them.
 */
package com.prilelor.uvnative.services.notification.push.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the FCM service; it builds the component and injects fields during onCreate.
 */
public abstract class Hilt_NebulaFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

  /**
   * Guards inject so that a second call, such as one from a subclass, does not inject again.
   */
  private boolean injected = false;

  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets other threads see the finished manager
      // without taking the lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NebulaFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectNebulaFirebaseMessagingService(UnsafeCasts.<NebulaFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection comes before super.onCreate so fields are populated first.
    inject();
    super.onCreate();
  }
}
