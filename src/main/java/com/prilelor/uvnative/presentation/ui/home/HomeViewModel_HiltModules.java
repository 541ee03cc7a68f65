/*
 * Registers HomeViewModel with Hilt's view-model lookup through two nested modules. One binds the
 * view model into a class-keyed map of ViewModel in the view-model component. The other adds the
 * same class key, with value true, to a key set in the activity-retained component.
 */
package com.prilelor.uvnative.presentation.ui.home;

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

@OriginatingElement(
        topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
   /**
    * Private, so the holder class itself is never instantiated; only its nested modules are used.
    */
   private HomeViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
     @Binds
     @IntoMap
     @LazyClassKey(HomeViewModel.class)
     @HiltViewModelMap
     public abstract ViewModel binds(HomeViewModel vm);
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
     @Provides
     @IntoMap
     @LazyClassKey(HomeViewModel.class)
     @HiltViewModelMap.KeySet
     public static boolean provide() {
       return true;
     }
   }
}
