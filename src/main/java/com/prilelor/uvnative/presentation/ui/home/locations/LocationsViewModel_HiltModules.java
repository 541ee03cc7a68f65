/*
 * Registers LocationsViewModel with Hilt's view-model machinery through two modules. KeyModule,
 * installed at activity-retained level, puts true into the key set under the view model's lazy
 * class key. BindsModule, installed at view-model level, binds the concrete class into the
 * ViewModel map under the same key. Both keys must name the same class for the view model to be
 * found.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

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
    topLevelClass = LocationsViewModel.class
)
public final class LocationsViewModel_HiltModules {
  private LocationsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LocationsViewModel.class)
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
    @LazyClassKey(LocationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationsViewModel vm);
  }
}
