/*
 * Registers PaywallViewModel with Hilt's view model machinery through two nested modules that
 * share the same lazy class key. KeyModule is installed in the activity-retained component and
 * adds a true entry to the key set, so the class is known as injectable. BindsModule is installed
 * in the view model component and maps that key to the PaywallViewModel instance upcast to
 * ViewModel.
 */
package com.prilelor.uvnative.presentation.ui.paywall;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PaywallViewModel.class
)
public final class PaywallViewModel_HiltModules {
  private PaywallViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PaywallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PaywallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaywallViewModel vm);
  }
}
