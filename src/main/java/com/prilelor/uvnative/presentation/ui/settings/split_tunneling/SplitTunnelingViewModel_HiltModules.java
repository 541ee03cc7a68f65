package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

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
   * Never instantiated. The class only groups the two nested modules.
   */
  private SplitTunnelingViewModel_HiltModules() {
  }

  /**
   * Installed in the activity-retained component, while BindsModule below goes into the ViewModel
   * component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
