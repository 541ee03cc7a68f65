package com.prilelor.uvnative.presentation.ui.survey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SurveyViewmodel.class
)
public final class SurveyViewmodel_HiltModules {
  /**
   * Private so the class serves only as a holder for the two nested modules.
   */
  private SurveyViewmodel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, so this module lives as long as retained activity
   * state.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent, so any bindings here are scoped to a single ViewModel's
   * lifetime.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
