/*
 * Base for V2RayVpnService that ties Hilt injection to the VpnService lifecycle. onCreate calls
 * inject before super.onCreate. inject gets the service component through a
 * ServiceComponentManager created on first use, then has it fill V2RayVpnService's fields. The
 * injected flag turns later inject calls into no-ops.
 */
package com.prilelor.uvnative.services.vpn.service;

import android.net.VpnService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_V2RayVpnService extends VpnService implements GeneratedComponentManagerHolder {

  private boolean injected = false;

  private final Object componentManagerLock = new Object();

  /**
   * volatile so a thread that sees a non-null manager also sees it fully built.
   */
  private volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists. The
    // second check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. componentManager calls it at most once per service.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried on a later call.
      injected = true;
      ((V2RayVpnService_GeneratedInjector) generatedComponent()).injectV2RayVpnService(UnsafeCasts.<V2RayVpnService>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Fields are filled before super.onCreate runs.
    inject();
    super.onCreate();
  }
}
