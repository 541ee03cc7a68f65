package com.prilelor.uvnative;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.syrania.library.network.di.NetworkModule;
import com.prilelor.uvnative.di.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * The supplier is handed to the component manager, which invokes it to build the singleton
   * component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public java.lang.Object get() {
      DaggerMyApplication_HiltComponents_SingletonC.Builder builder = new DaggerMyApplication_HiltComponents_SingletonC.Builder();
      ApplicationContextModule module = new ApplicationContextModule(Hilt_MyApplication.this);
      // Fall back to default module instances when none were supplied
      if (builder.appModule == null) {
        builder.appModule = new AppModule();
      }
      if (builder.networkModule == null) {
        builder.networkModule = new NetworkModule();
      }
      // Argument order must match the SingletonCImpl constructor: app module, context module,
      // network module.
      return new DaggerMyApplication_HiltComponents_SingletonC.SingletonCImpl(builder.appModule, module, builder.networkModule);
    }
  });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    // The flag makes injection run at most once, even if onCreate or this method is called again.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before delegating upward means a subclass onCreate that calls super first already
    // sees its fields set.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
