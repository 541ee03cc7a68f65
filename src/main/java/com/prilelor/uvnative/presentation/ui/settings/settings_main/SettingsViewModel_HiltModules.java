/*
 * Registers SettingsViewModel with Hilt through two nested modules. The outer class only groups
 * them and cannot be created.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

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

@OriginatingElement(topLevelClass = SettingsViewModel.class)
public final class SettingsViewModel_HiltModules {
    private SettingsViewModel_HiltModules() {
    }

    /**
     * Installed in the activity-retained component, this module adds SettingsViewModel's lazy
     * class key, mapped to true, to Hilt's view-model key set.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(SettingsViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        return true;
      }
    }

    /**
     * Installed in the view-model component, this module binds SettingsViewModel as a ViewModel
     * under the same lazy class key.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(SettingsViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(SettingsViewModel vm);
    }
}
