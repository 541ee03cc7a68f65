/*
 * Base class that builds the app-wide dependency component and injects the application's fields
 * from it once, at the start of onCreate. The component manager owns a supplier that builds the
 * singleton component with this application as its context, and hiltInternalInject casts that
 * component to MyApplication_GeneratedInjector and this object to MyApplication.
 */
package com.prilelor.uvnative;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs when the manager first needs the component, not when this field is
   * initialized.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public java.lang.Object get() {
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  /**
   * Set before injecting, so a second call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so the fields are set once a subclass's call to super.onCreate()
    // returns.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
