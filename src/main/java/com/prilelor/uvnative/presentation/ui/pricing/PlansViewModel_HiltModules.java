/*
 * Makes PlansViewModel available to Hilt through two nested modules keyed by the same lazy class
 * key. KeyModule adds a true entry to the key set in the activity-retained component, marking the
 * class as injectable. BindsModule, in the view model component, binds PlansViewModel as a
 * ViewModel under that key. The private constructor keeps the outer class as a namespace only.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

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
    topLevelClass = PlansViewModel.class
)
public final class PlansViewModel_HiltModules {
  private PlansViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PlansViewModel.class)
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
    @LazyClassKey(PlansViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlansViewModel vm);
  }
}
