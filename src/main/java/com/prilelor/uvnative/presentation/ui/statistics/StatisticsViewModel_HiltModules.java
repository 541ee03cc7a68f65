/*
 * Registers StatisticsViewModel with Hilt's view model lookup through two modules keyed by the
 * same class. BindsModule, in the view model component, adds the instance to the map Hilt creates
 * view models from. KeyModule, in the activity-retained component, adds a true entry to the key
 * set that marks the class as Hilt-managed.
 */
package com.prilelor.uvnative.presentation.ui.statistics;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A class containing the Hilt modules for {@link StatisticsViewModel}.
 */
@OriginatingElement(
    topLevelClass = StatisticsViewModel.class
)
public final class StatisticsViewModel_HiltModules {
  private StatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(StatisticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StatisticsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(StatisticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
