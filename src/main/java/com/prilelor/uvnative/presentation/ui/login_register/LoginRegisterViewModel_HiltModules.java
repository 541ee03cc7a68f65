/*
 * Registers LoginRegisterViewModel in Hilt's view-model maps through two nested Dagger modules.
 * KeyModule adds a boolean key entry in the activity-retained component, and BindsModule maps the
 * same class key to the view model in the view-model component. Both entries use the same
 * LazyClassKey.
 */
package com.prilelor.uvnative.presentation.ui.login_register;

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

@OriginatingElement(topLevelClass = LoginRegisterViewModel.class)
public final class LoginRegisterViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(LoginRegisterViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        return true;
      }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(LoginRegisterViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(LoginRegisterViewModel vm);
    }

    /**
     * Private so the outer holder cannot be instantiated.
     */
    private LoginRegisterViewModel_HiltModules() {
    }
}
