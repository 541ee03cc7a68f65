/*
 * Registers MaintenanceViewModel in Hilt's view model map through two modules. KeyModule,
 * installed in the activity-retained component, adds the class key to the HiltViewModelMap key set
 * with the value true. BindsModule, installed in the view model component, maps the same class key
 * to the injected MaintenanceViewModel as a ViewModel.
 */
package com.prilelor.uvnative.presentation.ui.maintenance;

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
    topLevelClass = MaintenanceViewModel.class
)
public final class MaintenanceViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules are
   * used.
   */
  private MaintenanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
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
    @LazyClassKey(MaintenanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }
}
