/*
 * Registers MainViewModel in Hilt's view-model maps through two nested Dagger modules. KeyModule
 * adds a boolean key entry in the activity-retained component, and BindsModule maps the same class
 * key to the view model in the view-model component.
 */
package com.prilelor.uvnative.presentation.ui.main;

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

@OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(MainViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        // A fixed true; the LazyClassKey is what records MainViewModel.
        return true;
      }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(MainViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(MainViewModel vm);
    }

    /**
     * Private so the outer holder cannot be instantiated.
     */
    private MainViewModel_HiltModules() {
    }
}
