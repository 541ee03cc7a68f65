/*
 * Registers PairTvViewModel with Hilt's view-model lookup through two nested modules. BindsModule,
 * in the ViewModelComponent, binds it into the view-model map under a lazy class key. KeyModule,
 * in the ActivityRetainedComponent, adds that key to the key set with the value true.
 */
package com.prilelor.uvnative.presentation.ui.pairtv;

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
        topLevelClass = PairTvViewModel.class
)
public final class PairTvViewModel_HiltModules {
    /**
     * Private constructor: the outer class only groups the two nested modules.
     */
    private PairTvViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(PairTvViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(PairTvViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(PairTvViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
        return true;
      }
    }
}
