package com.prilelor.uvnative.presentation.ui.pricing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules for PlansViewModel. KeyModule goes into ActivityRetainedComponent and
 * BindsModule into ViewModelComponent, and neither declares any members.
 */
@OriginatingElement(
    topLevelClass = PlansViewModel.class
)
public final class PlansViewModel_HiltModules {
  private PlansViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
