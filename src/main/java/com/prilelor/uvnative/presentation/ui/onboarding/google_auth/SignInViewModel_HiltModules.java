/*
 * Registers SignInViewModel with Hilt's view-model lookup through two nested modules. BindsModule,
 * in the ViewModelComponent, puts the view model into the view-model map under a lazy class key.
 * KeyModule, in the ActivityRetainedComponent, adds the same key with the value true to the key
 * set.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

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
        topLevelClass = SignInViewModel.class
)
public final class SignInViewModel_HiltModules {
    /**
     * Private constructor: the outer class only groups the two modules and is never instantiated.
     */
    private SignInViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(SignInViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(SignInViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(SignInViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        return true;
      }
    }
}
