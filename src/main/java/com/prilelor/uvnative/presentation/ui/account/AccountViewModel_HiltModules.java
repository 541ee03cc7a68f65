/*
 * Registers AccountViewModel with Hilt's view model lookup through two nested modules. KeyModule
 * puts the class into the activity-retained key set with the value true. BindsModule maps the same
 * class key to the AccountViewModel binding inside the view model component.
 */
package com.prilelor.uvnative.presentation.ui.account;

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
        topLevelClass = AccountViewModel.class
)
public final class AccountViewModel_HiltModules {
    /**
     * The class only holds the nested modules, so its constructor is private and it cannot be
     * instantiated.
     */
    private AccountViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(AccountViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        return true;
      }
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(AccountViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(AccountViewModel vm);
    }
}
