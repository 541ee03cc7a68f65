/*
 * Registers SurveyViewmodel with Hilt through two modules that share one lazy class key.
 * KeyModule, installed in the activity-retained component, adds the class to the viewmodel key
 * set. BindsModule, installed in the viewmodel component, maps the same key to the SurveyViewmodel
 * instance as a ViewModel.
 */
package com.prilelor.uvnative.presentation.ui.survey;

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
    topLevelClass = SurveyViewmodel.class
)
public final class SurveyViewmodel_HiltModules {
  /**
   * Private so the holder class itself is never created. Only its nested modules are used.
   */
  private SurveyViewmodel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SurveyViewmodel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns true for the SurveyViewmodel entry in the key-set map.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * A Binds method needs no body. The injected SurveyViewmodel itself becomes the map value
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SurveyViewmodel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SurveyViewmodel vm);
  }
}
