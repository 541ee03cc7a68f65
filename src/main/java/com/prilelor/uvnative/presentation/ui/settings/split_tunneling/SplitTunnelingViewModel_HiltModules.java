/*
 * Registers SplitTunnelingViewModel with Hilt's view model lookup in two parts. One is a key-set
 * entry in the activity-retained component, and the other is a binding into the view model map in
 * the view model component.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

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

/**
 * Hilt-generated module metadata for SplitTunnelingViewModel.
 */
@OriginatingElement(
    topLevelClass = SplitTunnelingViewModel.class
)
public final class SplitTunnelingViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two nested modules.
   */
  private SplitTunnelingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SplitTunnelingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map entry's key is the class named by LazyClassKey, and its value is a fixed true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SplitTunnelingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplitTunnelingViewModel vm);
  }
}
