package com.prilelor.uvnative.presentation.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
   /**
    * Holder class only. The private constructor prevents instances.
    */
   private HomeViewModel_HiltModules() {
   }

   /**
    * Both modules are empty. Their InstallIn target fixes the component each belongs to.
    */
   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
   }
}
